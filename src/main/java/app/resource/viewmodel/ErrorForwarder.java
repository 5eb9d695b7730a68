package app.resource.viewmodel;

import app.error.ErrorInfo;

import d.v.Observer;

import o.q.b.Intrinsics;

/**
 * Registered with errorData for each view model's error, so errors from every source reach the one
 * ErrorHandlerObserver.
 */
public final class ErrorForwarder implements Observer {
    public final ResourceActivity viewModel;

    public ErrorForwarder(ResourceActivity resourceActivity) {
        this.viewModel = resourceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ResourceActivity resourceActivity = this.viewModel;
        ErrorInfo errorInfo = (ErrorInfo) obj;
        Intrinsics.e(resourceActivity, "this$0");
        resourceActivity.errorData.j(errorInfo);
    }
}
