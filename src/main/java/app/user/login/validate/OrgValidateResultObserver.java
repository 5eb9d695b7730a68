/*
 * Consumes a one-shot Resource that delivers a LoginWay. It first dismisses any progress dialog.
 * On success it then launches the way through OrgValidateLoginWayLambda, and on failure it shows
 * an ErrorToast through OrgValidateErrorDialogLambda.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;

import app.core.Resource;
import app.resource.retry.OneShot;
import app.dialog.ProgressDialogHelper;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class OrgValidateResultObserver implements Observer {
    public final OrgValidateFragment fragment;

    public OrgValidateResultObserver(OrgValidateFragment orgValidateFragment) {
        this.fragment = orgValidateFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OrgValidateFragment orgValidateFragment = this.fragment;
        OneShot oneShot = (OneShot) obj;
        int i = OrgValidateFragment.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(orgValidateFragment, "this$0");
        ProgressDialogHelper progressDialogHelper = orgValidateFragment.progressDialogHelper;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissProgress();
        }
        // When consume returns null, both callbacks are skipped, but the progress dialog has still
        // been dismissed.
        Resource resource = (Resource) oneShot.consume();
        if (resource != null) {
            resource.onSuccess(new OrgValidateLoginWayLambda(orgValidateFragment));
            resource.onError(new OrgValidateErrorDialogLambda(orgValidateFragment));
        }
    }
}
