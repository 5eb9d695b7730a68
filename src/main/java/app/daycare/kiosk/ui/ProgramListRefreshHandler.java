/*
 * One-argument callback for KioskProgramSetupActivity. It requires the list it receives to be
 * non-null, ignores its contents, and asks the activity to request programs again.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskProgramSetupActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgramListRefreshHandler extends Lambda implements Function1 {
    public final KioskProgramSetupActivity this$0;

    public ProgramListRefreshHandler(KioskProgramSetupActivity kioskProgramSetupActivity) {
        super(1);
        this.this$0 = kioskProgramSetupActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // A null list throws here, so no request is made.
        Intrinsics.checkNotNullParameter((List) obj, "it");
        this.this$0.requestPrograms();
        return Unit.INSTANCE;
    }
}
