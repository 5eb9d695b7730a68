/*
 * Observes the menu Resource for the dashboard activity and hands it to onSuccess with a
 * MenuLoadedAction, so building the drawer is left to the Resource's success handling.
 */
package app.dashboard2;

import anc.dashboard.view.dashboard.DashboardActivity;

import app.core.Resource;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuObserver implements Observer {

    /** `this` activity */
    public final DashboardActivity activity;

    public MenuObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        DashboardActivity activity = this.activity;
        Resource<? extends List<DashboardMenuItem>> menuResult = (Resource<? extends List<DashboardMenuItem>>) o;
        int defaultFlag = DashboardActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The action also receives the whole Resource, because it reads the entries from its data
        // field.
        menuResult.onSuccess(new MenuLoadedAction(activity, menuResult));
    }
}
