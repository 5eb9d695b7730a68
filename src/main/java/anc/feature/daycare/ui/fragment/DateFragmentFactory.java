/*
 * A one-argument Kotlin function that builds a ProgramListFragment for a Calendar.
 * ProgramsFragment.setupPager hands it to CalendarFragmentAdapter together with the same date.
 * Only a Calendar equal to the date given at construction is placed under "arg_date"; every other
 * date stores null under that key.
 */
package anc.feature.daycare.ui.fragment;

import android.os.Bundle;

import app.daycare.programs.ProgramListFragment;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateFragmentFactory extends Lambda implements Function1 {
    public final Calendar currentDate;

    public DateFragmentFactory(Calendar calendar) {
        super(1);
        this.currentDate = calendar;
    }

    @Override // o.q.a.Function1
    public Object invoke(Object object) {
        Calendar calendar2 = (Calendar) object;
        // A null argument fails this check before any comparison is made.
        Intrinsics.checkNotNullParameter(calendar2, "it");
        // Only the page of the current date gets the date argument
        if (!Intrinsics.areEqual(calendar2, this.currentDate)) {
            // Calendar.equals compares the instant and the calendar settings, so a separate object
            // for the same moment still counts as the current date.
            calendar2 = null;
        }
        Fragment programListFragment = new ProgramListFragment();
        Bundle bundle = new Bundle();
        // putSerializable with null still stores the key, so on other pages "arg_date" is present
        // but holds null.
        bundle.putSerializable("arg_date", calendar2);
        programListFragment.setArguments(bundle);
        return programListFragment;
    }
}
