package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskProgramSetupActivity;

import app.ui.list.BaseListAdapter;

import java.util.List;

/**
 * Pushes each emitted program list into the activity's list adapter. A value that is not a List
 * fails with ClassCastException.
 */
public final class ProgramListUpdater implements d.v.d0 {
    public final KioskProgramSetupActivity activity;

    public ProgramListUpdater(KioskProgramSetupActivity kioskProgramSetupActivity) {
        this.activity = kioskProgramSetupActivity;
    }

    @Override
    public final void d(Object value) {
        KioskProgramSetupActivity kioskProgramSetupActivity = this.activity;
        List list = (List) value;
        int flags = KioskProgramSetupActivity.DEFAULT_FLAGS;
        o.q.b.j.e(kioskProgramSetupActivity, "this$0");
        BaseListAdapter listAdapter = kioskProgramSetupActivity.getListAdapter();
        o.q.b.j.d(list, "list");
        listAdapter.setItems(list);
        kioskProgramSetupActivity.getListAdapter().a_4.b();
    }
}
