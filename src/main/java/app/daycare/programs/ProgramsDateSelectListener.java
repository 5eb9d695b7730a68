package app.daycare.programs;

import anc.feature.daycare.ui.fragment.ProgramsFragment;

import o.q.b.j;

import java.util.Calendar;

/**
 * Stores the selected date and passes it on to a program list tab.
 */
public final class ProgramsDateSelectListener extends o.q.b.k_2 implements o.q.a.p_2 {

    // Outer fragment
    public final ProgramsFragment fragment;

    public ProgramsDateSelectListener(ProgramsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object m(Object o1, Object o2) {
        Calendar selection = (Calendar) o1;
        d.s.b.m_2 tab = (d.s.b.m_2) o2;
        j.e(selection, "date");
        // The date is stored in the view model first. Tabs that are not ProgramListFragment get
        // only this stored value.
        fragment.getViewModel().selectedDate.j(selection);
        if (tab instanceof ProgramListFragment) {
            ProgramListFragment programs = (ProgramListFragment) tab;
            programs.setDate(selection);
        }
        return o.l_2.a;
    }
}
