/*
 * Observes an emitted list for KioskProgramSetupActivity. A non-null list opens a selection dialog
 * backed by the activity's center view model. Null shows a short toast with the no-center-found
 * string.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskProgramSetupActivity;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.core.AppUtilsKt;

import com.pelvivio.anetcheckin.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramSetupObserver implements Observer {
    public final KioskProgramSetupActivity this$0;

    public ProgramSetupObserver(KioskProgramSetupActivity kioskProgramSetupActivity) {
        this.this$0 = kioskProgramSetupActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        KioskProgramSetupActivity kioskProgramSetupActivity = this.this$0;
        List list = (List) obj;
        int i2 = KioskProgramSetupActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(kioskProgramSetupActivity, "this$0");
        // Only null takes the toast path; an empty list still opens the selection dialog.
        if (list != null) {
            AppUtilsKt.showSelectionDialog(kioskProgramSetupActivity, kioskProgramSetupActivity.getCenterViewModel(), list);
            return;
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(kioskProgramSetupActivity, kioskProgramSetupActivity.getString(R.string.daycare_no_center_found), 0).show();
    }
}
