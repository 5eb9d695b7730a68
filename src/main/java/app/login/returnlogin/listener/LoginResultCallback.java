/*
 * Receives the result of the login screen started by LoginWayAction and hands it to the current
 * LoginWay to finish. The LiveData that observeLogin returns is watched with the fragment's view
 * lifecycle owner, so updates stop when the view is destroyed, and each update goes to
 * SessionObserver.
 */
package app.login.returnlogin.listener;

import anc.feature.user.view.login.returnLogin.ReturnLoginFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import anc.feature.user.view.login2.LoginViewModel;
import app.login.way.LoginWayManager;

public final class LoginResultCallback implements ActivityResultCallback {
    public final ReturnLoginFragment fragment;

    public LoginResultCallback(ReturnLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o1) {
        ReturnLoginFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) o1;
        // A null result is ignored and no loading indicator appears.
        if (result != null) {
            fragment.showLoading();
            LoginViewModel activityViewModel = fragment.getActivityViewModel();
            ((LoginWayManager) activityViewModel.loginWayManager.getValue()).getCurrentWay().observeLogin(result).observe(fragment.getViewLifecycleOwner(), new SessionObserver(fragment));
        }
    }
}
