package app.dashboard;

import anc.dashboard.view.dashboard.DashboardActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.feature.ActivityFeature;
import app.feature.DrawerListener;
import app.module.BaseModule;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardFeatureApi extends BaseModule implements ActivityFeature {

    public DashboardFeatureApi(String tag, int defaultsMask) {
        // Bit 0 of defaultsMask selects the fixed module id; with 0, the given tag is kept.
        super(checkedId((defaultsMask & 1) != 0 ? "DashboardFeatureApi" : tag));
    }

    // Null check of the module id, done before the super call
    private static String checkedId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return id;
    }

    @Override
    public void startDashboard(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.startActivity(new Intent(activity, DashboardActivity.class));
    }

    @Override
    public DrawerListener asHost(Context activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        // Any context other than a DashboardActivity yields null, so callers must check the result
        // before use.
        return (activity instanceof DashboardActivity) ? (DrawerListener) activity : null;
    }
}
