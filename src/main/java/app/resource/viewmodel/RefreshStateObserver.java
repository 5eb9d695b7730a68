/*
 * Observer that ResourceActivity attaches to each view model's loading source. It reposts every
 * Boolean to busyData, which LoadingVisibilityObserver turns into showing or hiding the progress
 * dialog.
 */
package app.resource.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshStateObserver implements Observer {
    public final ResourceActivity viewModel;

    public RefreshStateObserver(ResourceActivity resourceActivity) {
        this.viewModel = resourceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ResourceActivity resourceActivity = this.viewModel;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(resourceActivity, "this$0");
        resourceActivity.busyData.postValue(bool);
    }
}
