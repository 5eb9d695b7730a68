/*
 * Observer on ResourceActivity's errorData that shows each ErrorInfo it receives as an ErrorToast
 * built on the activity. A null value fails the not-null check and throws before any toast is
 * created.
 */
package app.resource.viewmodel;

import app.error.ErrorInfo;
import app.ui.ErrorToast;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandlerObserver implements Observer {
    public final ResourceActivity viewModel;

    public ErrorHandlerObserver(ResourceActivity resourceActivity) {
        this.viewModel = resourceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ResourceActivity resourceActivity = this.viewModel;
        ErrorInfo errorInfo = (ErrorInfo) obj;
        Intrinsics.checkNotNullParameter(resourceActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(errorInfo, "it");
        new ErrorToast(errorInfo, resourceActivity, null).show();
    }
}
