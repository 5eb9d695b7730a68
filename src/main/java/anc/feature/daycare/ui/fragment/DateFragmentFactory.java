package anc.feature.daycare.ui.fragment;

import android.os.Bundle;

import app.daycare.programs.ProgramListFragment;

import d.s.b.Fragment;

import java.util.Calendar;

import o.q.a.Function1;
import o.q.b.Intrinsics;
import o.q.b.Lambda;

/**
 * Creates the list page for a date. Only the page for the starting date receives it under
 * "arg_date"; every other page gets null under that key.
 */
public final class DateFragmentFactory extends Lambda implements Function1 {
    public final Calendar currentDate;

    public DateFragmentFactory(Calendar calendar) {
        super(1);
        this.currentDate = calendar;
    }

    @Override // o.q.a.Function1
    public Object n(Object object) {
        Calendar calendar2 = (Calendar) object;
        Intrinsics.e(calendar2, "it");
        // Only the page of the current date gets the date argument
        if (!Intrinsics.a(calendar2, this.currentDate)) {
            calendar2 = null;
        }
        Fragment programListFragment = new ProgramListFragment();
        Bundle bundle = new Bundle();
        // A null date is still stored, so the key is present on every page.
        bundle.putSerializable("arg_date", calendar2);
        programListFragment.D0(bundle);
        return programListFragment;
    }
}
