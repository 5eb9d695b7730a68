/*
 * Observer that ResourceActivity attaches to each view model's error source. It reposts every
 * ErrorInfo it receives to the activity's errorData with postValue, where ErrorHandlerObserver
 * picks it up.
 */
package app.resource.viewmodel;

import app.error.ErrorInfo;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorForwarder implements Observer {
    public final ResourceActivity viewModel;

    public ErrorForwarder(ResourceActivity resourceActivity) {
        this.viewModel = resourceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ResourceActivity resourceActivity = this.viewModel;
        ErrorInfo errorInfo = (ErrorInfo) obj;
        Intrinsics.checkNotNullParameter(resourceActivity, "this$0");
        resourceActivity.errorData.postValue(errorInfo);
    }
}
