package app.daycare.programs;

import anc.feature.daycare.ui.fragment.ProgramsFragment;

/**
 * Makes the tab bar visible.
 */
public final class ProgramsTabShowAction extends o.q.b.k_2 implements o.q.a.a {

    public final ProgramsFragment fragment;

    public ProgramsTabShowAction(ProgramsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        // notifyTabBar logs the change as well as setting it.
        DaycareTabsViewModel vm = ProgramsFragment.getProgramViewModel(fragment);
        vm.notifyTabBar(true);
        return o.l_2.a;
    }
}
