/*
 * Scroll listener for KioskProgramSetupActivity. The first scroll state change after
 * selectAllState is set clears the flag and hides the soft keyboard. Later changes do nothing
 * until ProgramFilterHandler sets the flag again.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskProgramSetupActivity;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramSetupScrollListener extends RecyclerView.OnScrollListener {
    public final KioskProgramSetupActivity this$0;

    public ProgramSetupScrollListener(KioskProgramSetupActivity kioskProgramSetupActivity) {
        this.this$0 = kioskProgramSetupActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        KioskProgramSetupActivity kioskProgramSetupActivity = this.this$0;
        // Clearing the flag here means the several state changes of one gesture hide the keyboard
        // only once.
        if (kioskProgramSetupActivity.selectAllState) {
            kioskProgramSetupActivity.selectAllState = false;
            AppUtilsKt.hideKeyboard(kioskProgramSetupActivity);
        }
    }
}
