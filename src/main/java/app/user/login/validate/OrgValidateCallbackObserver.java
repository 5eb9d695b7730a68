/*
 * Reacts to the result of a launched login flow. When a Resource arrives, it first closes the
 * fragment's progress dialog. It then registers two callbacks on that Resource:
 * OrgValidateResetLambda clears the login view model's error on success, and
 * OrgValidateToastLambda shows the error message as a toast on failure. OrgValidateResultCallback
 * creates one of these for each activity result.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;

import app.core.Resource;
import app.dialog.ProgressDialogHelper;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class OrgValidateCallbackObserver implements Observer {
    public final OrgValidateFragment fragment;

    public OrgValidateCallbackObserver(OrgValidateFragment orgValidateFragment) {
        this.fragment = orgValidateFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OrgValidateFragment orgValidateFragment = this.fragment;
        Resource resource = (Resource) obj;
        int i = OrgValidateFragment.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(orgValidateFragment, "this$0");
        ProgressDialogHelper progressDialogHelper = orgValidateFragment.progressDialogHelper;
        // The helper can be null, and then dismissal is simply skipped.
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissProgress();
        }
        resource.onSuccess(new OrgValidateResetLambda(orgValidateFragment));
        resource.onError(new OrgValidateToastLambda(orgValidateFragment));
    }
}
