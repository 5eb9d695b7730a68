/*
 * Observer that ResourceActivity attaches to each view model's contentLoading source. It reposts
 * every Boolean to the activity's refreshingData with postValue.
 */
package app.resource.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateObserver implements Observer {
    public final ResourceActivity viewModel;

    public LoadingStateObserver(ResourceActivity resourceActivity) {
        this.viewModel = resourceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ResourceActivity resourceActivity = this.viewModel;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(resourceActivity, "this$0");
        resourceActivity.refreshingData.postValue(bool);
    }
}
