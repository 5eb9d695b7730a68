package app.resource.viewmodel;

import app.error.ErrorInfo;
import app.ui.ErrorToast;

import d.v.Observer;

import o.q.b.Intrinsics;

/**
 * Creates and shows a new ErrorToast for every value that errorData emits while the activity is
 * observing it.
 */
public final class ErrorHandlerObserver implements Observer {
    public final ResourceActivity viewModel;

    public ErrorHandlerObserver(ResourceActivity resourceActivity) {
        this.viewModel = resourceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ResourceActivity resourceActivity = this.viewModel;
        ErrorInfo errorInfo = (ErrorInfo) obj;
        Intrinsics.e(resourceActivity, "this$0");
        Intrinsics.d(errorInfo, "it");
        new ErrorToast(errorInfo, resourceActivity, null).show();
    }
}
