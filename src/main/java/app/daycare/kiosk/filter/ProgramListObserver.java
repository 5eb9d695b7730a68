/*
 * Reacts to each list of CheckableItem: posts it to filteredPrograms, passes setLoading true when
 * the list is non-empty, and calls updateCounts with whether every item is checked.
 */
package app.daycare.kiosk.filter;

import app.kiosk.filter.CheckableItem;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ProgramListObserver implements Observer {
    public final KioskProgramSetupViewModel viewModel;

    public ProgramListObserver(KioskProgramSetupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        KioskProgramSetupViewModel viewModel = this.viewModel;
        List programs = (List)value;

        viewModel.filteredPrograms.postValue(programs);
        viewModel.setLoading(!programs.isEmpty());

        // An empty list yields false, not true; [checked, checked] yields true and [checked,
        // unchecked] stops at the second item with false.
        boolean allSelected = false;
        if (!programs.isEmpty()) {
            allSelected = true;
            if (!programs.isEmpty()) {
                for (Object item : programs) {
                    // Every element must be a CheckableItem, or the cast throws.
                    if (!((CheckableItem)item).checked) {
                        allSelected = false;
                        break;
                    }
                }
            }
        }
        viewModel.updateCounts(allSelected);
    }
}
