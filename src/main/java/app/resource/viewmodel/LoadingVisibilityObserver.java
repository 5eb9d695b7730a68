/*
 * Observer on ResourceActivity's busyData that shows or hides a progress dialog. On true it
 * creates the activity's ProgressDialogHelper the first time and reuses it afterwards. It then
 * shows progress, passing the activity's shouldRetry flag. On false it dismisses the dialog if a
 * helper exists, so a false arriving before any true does nothing.
 */
package app.resource.viewmodel;

import app.dialog.ProgressDialogHelper;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingVisibilityObserver implements Observer {
    public final ResourceActivity viewModel;

    public LoadingVisibilityObserver(ResourceActivity resourceActivity) {
        this.viewModel = resourceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ResourceActivity resourceActivity = this.viewModel;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(resourceActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // The helper is stored on the activity, so repeated true values reuse one dialog
            // helper instead of stacking new ones.
            if (resourceActivity.loadingHelper == null) {
                resourceActivity.loadingHelper = new ProgressDialogHelper(resourceActivity);
            }
            ProgressDialogHelper progressDialogHelper = resourceActivity.loadingHelper;
            if (progressDialogHelper != null) {
                ProgressDialogHelper.showProgress$default(progressDialogHelper, null, resourceActivity.shouldRetry, 1);
            }
        } else {
            ProgressDialogHelper progressDialogHelper2 = resourceActivity.loadingHelper;
            if (progressDialogHelper2 != null) {
                progressDialogHelper2.dismissProgress();
            }
        }
    }
}
