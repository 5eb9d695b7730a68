/*
 * Click handler for a program card on the kiosk program setup screen. A click flips the item's
 * checked flag and adds or removes its program in the program view model's selected set. It then
 * recomputes whether every program currently listed is checked, passes that to updateCounts, and
 * finally shows the new state on the card binding.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskProgramSetupActivity;

import android.view.View;

import app.daycare.binding.KioskProgramCardBinding;
import app.kiosk.filter.CheckableItem;
import app.daycare.kiosk.filter.KioskProgramSetupViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ProgramItemClickListener implements View.OnClickListener {
    public final CheckableItem item;
    public final KioskProgramSetupActivity activity;
    public final KioskProgramCardBinding binding;

    public ProgramItemClickListener(CheckableItem checkableItem, KioskProgramSetupActivity kioskProgramSetupActivity, KioskProgramCardBinding kioskProgramCardBinding) {
        this.item = checkableItem;
        this.activity = kioskProgramSetupActivity;
        this.binding = kioskProgramCardBinding;
    }

    @Override
    public final void onClick(View view) {
        CheckableItem checkableItem = this.item;
        KioskProgramSetupActivity kioskProgramSetupActivity = this.activity;
        KioskProgramCardBinding kioskProgramCardBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkableItem, "$item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kioskProgramSetupActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kioskProgramCardBinding, "$this_$receiver");
        // The new state is computed once and used for the item, the selection set and the card,
        // keeping all three in step.
        boolean checked = !checkableItem.checked;
        int flags = KioskProgramSetupActivity.DEFAULT_FLAGS;
        KioskProgramSetupViewModel programViewModel = kioskProgramSetupActivity.getProgramViewModel();
        Objects.requireNonNull(programViewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkableItem, "item");
        checkableItem.checked = checked;
        if (checked) {
            ((Set) programViewModel.selectedPrograms).add(checkableItem.data);
        } else {
            programViewModel.selectedPrograms.remove(checkableItem.data);
        }
        // Skipped when filteredPrograms has no value yet, so counts are not updated then; the card
        // is still updated below.
        List programs = programViewModel.filteredPrograms.getValue();
        if (programs != null) {
            // true when every listed program is checked (or the list is empty)
            boolean allChecked = true;
            if (!programs.isEmpty()) {
                // For programs [A checked, B unchecked], the scan stops at B and updateCounts
                // receives false.
                Iterator it = programs.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (!((CheckableItem) it.next()).checked) {
                        allChecked = false;
                        break;
                    }
                }
            }
            programViewModel.updateCounts(allChecked);
        }
        kioskProgramCardBinding.setChecked(checked);
    }
}
