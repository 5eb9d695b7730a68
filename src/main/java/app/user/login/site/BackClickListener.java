/*
 * Forwards any click on its view to the held ChooseSiteActivity's back handling, so this button
 * acts the same as the system back key.
 */
package app.user.login.site;

import anc.feature.user.view.login.site.ChooseSiteActivity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {

	public final ChooseSiteActivity activity;

	public BackClickListener(ChooseSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ChooseSiteActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		activity.onBackPressed();
	}
}
