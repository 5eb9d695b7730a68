/*
 * Shows each incoming message as a long toast unless the shared ToastManager is suppressed,
 * cancelling the toast it last showed so messages do not stack. The activity is refreshed after
 * every message, whether or not a toast was shown.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.view.kid.ProfileCheckInActivity;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.ui.ToastManager;

import java.lang.ref.WeakReference;

public final class ToastObserver implements Observer<String> {
    public final ProfileCheckInActivity activity;

    @Override
    public final void onChanged(String message) {
        ToastManager toastManager = ToastManager.instance;
        if (!toastManager.suppressed) {
            Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
            // cancel the toast that is still on screen
            WeakReference<Toast> previous = toastManager.lastToast;
            if (previous != null) {
                Toast previousToast = previous.get();
                if (previousToast != null) {
                    previousToast.cancel();
                }
            }
            // Suppression is checked again after cancelling; if it became set in between, the
            // session-timeout notice is shown instead of the new toast.
            if (toastManager.suppressed) {
                toastManager.showSessionTimeout();
            } else {
                toastManager.lastToast = new WeakReference<>(toast);
                toast.show();
            }
        }
        activity.refresh();
    }

    public ToastObserver(ProfileCheckInActivity activity) {
        this.activity = activity;
    }
}
