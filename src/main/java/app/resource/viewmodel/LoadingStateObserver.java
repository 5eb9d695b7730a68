package app.resource.viewmodel;

import d.v.Observer;

import o.q.b.Intrinsics;

/**
 * ResourceActivity registers this with refreshingData as the observer for each view model's
 * contentLoading.
 */
public final class LoadingStateObserver implements Observer {
    public final ResourceActivity viewModel;

    public LoadingStateObserver(ResourceActivity resourceActivity) {
        this.viewModel = resourceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ResourceActivity resourceActivity = this.viewModel;
        Boolean bool = (Boolean) obj;
        Intrinsics.e(resourceActivity, "this$0");
        resourceActivity.refreshingData.j(bool);
    }
}
