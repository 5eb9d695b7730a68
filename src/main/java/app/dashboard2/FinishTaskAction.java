/*
 * Zero-argument callback that finishes the dashboard activity, removes its task and returns Unit;
 * MenuLoadedAction passes it to showAlert along with the OK label.
 */
package app.dashboard2;

import anc.dashboard.view.dashboard.DashboardActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FinishTaskAction extends Lambda implements Function0 {

    public final DashboardActivity activity;

    public FinishTaskAction(DashboardActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.finishAndRemoveTask();
        return Unit.INSTANCE;
    }
}
