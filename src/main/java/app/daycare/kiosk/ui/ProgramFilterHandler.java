/*
 * Filter callback for KioskProgramSetupActivity. Every call sets selectAllState to true. A
 * non-null keyword string is also posted to the program view model's keywords, while a null string
 * only sets the flag. ProgramSetupScrollListener reads that flag to hide the keyboard on the next
 * scroll state change.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskProgramSetupActivity;

import app.daycare.kiosk.filter.KioskProgramSetupViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgramFilterHandler extends Lambda implements Function1 {
    public final KioskProgramSetupActivity this$0;

    public ProgramFilterHandler(KioskProgramSetupActivity kioskProgramSetupActivity) {
        super(1);
        this.this$0 = kioskProgramSetupActivity;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        KioskProgramSetupActivity kioskProgramSetupActivity = this.this$0;
        // Set before the null check, so even a null call makes the scroll listener hide the
        // keyboard.
        kioskProgramSetupActivity.selectAllState = true;
        if (str != null) {
            KioskProgramSetupViewModel programViewModel = kioskProgramSetupActivity.getProgramViewModel();
            // A null view model throws here, before any keywords are posted.
            Objects.requireNonNull(programViewModel);
            Intrinsics.checkNotNullParameter(str, "filterKeywords");
            programViewModel.keywords.postValue(str);
        }
        return Unit.INSTANCE;
    }
}
