/*
 * Observes login-way events: each change dismisses the loading dialog, then unwraps the OneShot
 * and routes the Resource, success to LoginWayAction with the chosen LoginWay and error to
 * ErrorDialogAction.
 */
package app.login.returnlogin.listener;

import anc.feature.user.view.login.returnLogin.ReturnLoginFragment;

import androidx.lifecycle.Observer;

import app.core.Resource;
import app.resource.retry.OneShot;
import app.dialog.ProgressDialogHelper;

public final class LoginStateObserver implements Observer {
    public final ReturnLoginFragment fragment;

    public LoginStateObserver(ReturnLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o1) {
        ReturnLoginFragment fragment = this.fragment;
        OneShot oneShot = (OneShot) o1;
        ProgressDialogHelper progressDialog = fragment.loadingDialog;
        if (progressDialog != null) {
            // Dismissed before consume, so the dialog closes even when the event holds nothing.
            progressDialog.dismissProgress();
        }
        // consume can return null; then neither callback runs.
        Resource resource = (Resource) oneShot.consume();
        if (resource != null) {
            resource.onSuccess(new LoginWayAction(fragment));
            resource.onError(new ErrorDialogAction(fragment));
        }
    }
}
