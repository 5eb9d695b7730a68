/*
 * Receives the activity result of a launched login way. It shows progress and asks the login view
 * model's LoginWayManager for the current way. That way turns the ActivityResult into an
 * observable login outcome, which is then observed with an OrgValidateCallbackObserver tied to the
 * fragment's view lifecycle.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;

import anc.feature.user.view.login2.LoginViewModel;
import app.login.way.LoginWayManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class OrgValidateResultCallback implements ActivityResultCallback {
    public final OrgValidateFragment fragment;

    public OrgValidateResultCallback(OrgValidateFragment orgValidateFragment) {
        this.fragment = orgValidateFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        OrgValidateFragment orgValidateFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = OrgValidateFragment.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(orgValidateFragment, "this$0");
        // A null result is ignored, so no progress is shown and no observer is added.
        if (activityResult != null) {
            orgValidateFragment.showProgress();
            LoginViewModel loginViewModel = orgValidateFragment.getLoginViewModel();
            Objects.requireNonNull(loginViewModel);
            Intrinsics.checkNotNullParameter(activityResult, "result");
            ((LoginWayManager) loginViewModel.loginWayManager.getValue()).getCurrentWay().observeLogin(activityResult).observe(orgValidateFragment.getViewLifecycleOwner(), new OrgValidateCallbackObserver(orgValidateFragment));
        }
    }
}
