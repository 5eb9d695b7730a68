/*
 * Works as a two-argument function over a Calendar and a Fragment, writing the date to
 * ProgramsFragment's view model first and then to the tab.
 */
package app.daycare.programs;

import anc.feature.daycare.ui.fragment.ProgramsFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

/**
 * Stores the selected date and passes it on to a program list tab.
 */
public final class ProgramsDateSelectListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    // Outer fragment
    public final ProgramsFragment fragment;

    public ProgramsDateSelectListener(ProgramsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Calendar selection = (Calendar) o1;
        androidx.fragment.app.Fragment tab = (androidx.fragment.app.Fragment) o2;
        // A null date fails this check before anything is posted.
        Intrinsics.checkNotNullParameter(selection, "date");
        fragment.getViewModel().getCalendar().postValue(selection);
        if (tab instanceof ProgramListFragment) {
            ProgramListFragment programs = (ProgramListFragment) tab;
            // setDate shows the tab's spinner, hides the keyboard and posts the date to the tab's
            // own view model; any other fragment type only gets the calendar post above.
            programs.setDate(selection);
        }
        return kotlin.Unit.INSTANCE;
    }
}
