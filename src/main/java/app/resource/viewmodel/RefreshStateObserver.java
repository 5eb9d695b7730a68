package app.resource.viewmodel;

import d.v.Observer;

import o.q.b.Intrinsics;

/**
 * Registered with busyData for each view model's loading. Each value is cast to Boolean, so that
 * source must emit Booleans.
 */
public final class RefreshStateObserver implements Observer {
    public final ResourceActivity viewModel;

    public RefreshStateObserver(ResourceActivity resourceActivity) {
        this.viewModel = resourceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ResourceActivity resourceActivity = this.viewModel;
        Boolean bool = (Boolean) obj;
        Intrinsics.e(resourceActivity, "this$0");
        resourceActivity.busyData.j(bool);
    }
}
