/*
 * Watches a Resource stream for the held ChooseSiteActivity and, when a value with status SUCCESS
 * arrives, returns a success result to the caller and closes the activity; every other status is
 * ignored.
 */
package app.user.login.site;

import anc.feature.user.view.login.site.ChooseSiteActivity;

import android.app.Activity;

import app.core.Resource;
import app.core.Status;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFinishObserver implements Observer {

	public final ChooseSiteActivity activity;

	public ActivityFinishObserver(ChooseSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object value) {
		Activity activity = this.activity;
		Resource resource = (Resource) value;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		if (resource.status == Status.SUCCESS) {
			// -1 is Activity.RESULT_OK, which is what the launching screen receives.
			activity.setResult(-1);
			activity.finish();
		}
	}
}
