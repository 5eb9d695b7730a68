/*
 * Works as a zero-argument function returning Unit that reaches DaycareTabsViewModel through
 * ProgramsFragment.getTabsViewModel.
 */
package app.daycare.programs;

import anc.feature.daycare.ui.fragment.ProgramsFragment;

/**
 * Makes the tab bar visible.
 */
public final class ProgramsTabShowAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final ProgramsFragment fragment;

    public ProgramsTabShowAction(ProgramsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        DaycareTabsViewModel vm = ProgramsFragment.getTabsViewModel(fragment);
        // notifyTabBar logs the call and posts true, so observers see the change on the next
        // main-thread dispatch, and a later post made before then overrides it.
        vm.notifyTabBar(true);
        return kotlin.Unit.INSTANCE;
    }
}
