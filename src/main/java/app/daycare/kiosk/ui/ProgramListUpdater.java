/*
 * Observer that pushes each new program list into the setup activity's list adapter and then calls
 * notifyDataSetChanged, so every row is rebound rather than diffed.
 */
package app.daycare.kiosk.ui;

import androidx.lifecycle.Observer;

import anc.feature.daycare.view.kiosk.KioskProgramSetupActivity;

import app.ui.list.BaseListAdapter;

import java.util.List;

public final class ProgramListUpdater implements Observer {
    public final KioskProgramSetupActivity activity;

    public ProgramListUpdater(KioskProgramSetupActivity kioskProgramSetupActivity) {
        this.activity = kioskProgramSetupActivity;
    }

    @Override
    public final void onChanged(Object value) {
        KioskProgramSetupActivity kioskProgramSetupActivity = this.activity;
        List list = (List) value;
        int flags = KioskProgramSetupActivity.DEFAULT_FLAGS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kioskProgramSetupActivity, "this$0");
        BaseListAdapter listAdapter = kioskProgramSetupActivity.getListAdapter();
        // A null list throws here before the adapter is touched, leaving the previous items shown.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "list");
        listAdapter.setItems(list);
        kioskProgramSetupActivity.getListAdapter().notifyDataSetChanged();
    }
}
