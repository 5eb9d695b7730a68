/*
 * Observer for the LiveData from LoginWay.observeLogin: on each update it dismisses the loading
 * dialog, then runs LogoutAction if the Resource succeeded or ErrorToastAction if it failed.
 */
package app.login.returnlogin.listener;

import anc.feature.user.view.login.returnLogin.ReturnLoginFragment;

import androidx.lifecycle.Observer;

import app.core.Resource;
import app.dialog.ProgressDialogHelper;

public final class SessionObserver implements Observer {
    public final ReturnLoginFragment fragment;

    public SessionObserver(ReturnLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o1) {
        ReturnLoginFragment fragment = this.fragment;
        // Not null-checked: a null update would throw NullPointerException at onSuccess.
        Resource resource = (Resource) o1;
        ProgressDialogHelper progressDialog = fragment.loadingDialog;
        if (progressDialog != null) {
            progressDialog.dismissProgress();
        }
        resource.onSuccess(new LogoutAction(fragment));
        resource.onError(new ErrorToastAction(fragment));
    }
}
