/*
 * Reacts to the result of loading sites for ChooseSiteActivity. On SUCCESS it navigates from the
 * loading screen to the site chooser. For every other status it shows the error message, when
 * there is one, as a toast through the shared ToastManager, then clears the stored users and
 * closes the activity. ToastManager holds shared state: a suppressed flag that blocks toasts, and
 * a weak reference to the last shown toast so that toast can be cancelled.
 */
package app.user.login.site;

import anc.feature.user.view.login.site.ChooseSiteActivity;

import android.content.Context;
import android.widget.Toast;

import androidx.navigation.NavController;

import app.core.Resource;
import app.error.ErrorInfo;
import app.ui.ToastManager;

import com.pelvivio.anetcheckin.R;

import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class SiteStateObserver implements Observer {

	public final ChooseSiteActivity activity;

	public SiteStateObserver(ChooseSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object value) {
		ChooseSiteActivity activity = this.activity;
		Resource resource = (Resource) value;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		switch (resource.status) {
			case SUCCESS:
				NavController nav = activity.getNavController();
				nav.navigate(R.id.action_setting_loading_to_choose_site, null, null, null);
				break;
			default:
				ErrorInfo error = resource.error;
				if (error != null) {
					String msg = error.message;
					if (msg != null) {
						Context ctx = activity;
						Intrinsics.checkNotNullParameter(ctx, "context");
						Intrinsics.checkNotNullParameter(msg, "message");
						ToastManager toastManager = ToastManager.instance;
						// When the manager is suppressed no toast is built at all; otherwise a
						// long toast (duration 1) is made with the activity as its context.
						if (toastManager.suppressed) {
							// Ignore due to suppressed
						}
						else {
							// Show toast
							Toast toast = Toast.makeText(ctx, msg, 1);
							Intrinsics.checkNotNullExpressionValue(toast, "toast");
							WeakReference<Toast> lastToast = toastManager.lastToast;
							if (lastToast != null) {
								Toast previous = lastToast.get();
								if (previous != null) {
									// Cancelling the previous toast stops toasts from queueing up
									// behind one another.
									previous.cancel();
								}
							}
							// suppressed is checked again here; when it is set, the session
							// timeout notice is shown in place of the new toast, and the new toast
							// is neither stored nor shown.
							if (toastManager.suppressed) {
								toastManager.showSessionTimeout();
							}
							else {
								toastManager.lastToast = new WeakReference<>(toast);
								toast.show();
							}
						}
					}
				}
				// This runs whether or not a message was shown, so any non-SUCCESS status ends
				// with no stored users and the activity closed.
				activity.getViewModel().getUserRepository().clearUsers();
				activity.finish();
				break;
		}
	}
}
