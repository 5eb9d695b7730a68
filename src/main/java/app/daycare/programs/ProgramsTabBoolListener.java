/*
 * Forwards a Boolean to the tab bar flag of the activity-shared DaycareTabsViewModel, obtained
 * through ProgramsFragment.getTabsViewModel.
 */
package app.daycare.programs;

import anc.feature.daycare.ui.fragment.ProgramsFragment;

/**
 * Updates the tab bar with the inverted flag.
 */
public final class ProgramsTabBoolListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final ProgramsFragment fragment;

    public ProgramsTabBoolListener(ProgramsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o1) {
        boolean visible = (Boolean) o1;
        DaycareTabsViewModel vm = ProgramsFragment.getTabsViewModel(fragment);
        // A true argument hides the tab bar and false shows it; notifyTabBar also logs the new
        // value before posting it.
        vm.notifyTabBar(!visible);
        return kotlin.Unit.INSTANCE;
    }
}
