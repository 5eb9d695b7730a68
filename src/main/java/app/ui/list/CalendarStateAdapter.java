package app.ui.list;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

// convenience class to return the date for any given position in the pager view
public abstract class CalendarStateAdapter extends FragmentStateAdapter {
    public final Calendar initialDate;
    public final int initialPosition;
    public final FragmentManager fragmentManager;

    public final Calendar getDateAt(int position) {
        // Builds a new Calendar on every call, so callers may change the result freely.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initialDate.getTimeInMillis());
        // Example: position 1073741820 is three days before initialDate.
        calendar.add(Calendar.DATE, position - initialPosition);
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance().apply {\n        timeInMillis = initialDate.timeInMillis\n        add(Calendar.DATE, position - initialPosition)\n    }");
        return calendar;
    }

    @Override
    public final int getItemCount() {
        // practically endless pager
        return Integer.MAX_VALUE;
    }

    public CalendarStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle,
            Calendar initialDate) {
        super(fragmentManager, lifecycle);

        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(initialDate, "initialDate");

        this.fragmentManager = fragmentManager;
        // the initial date sits in the middle of the range, so the pager can scroll both ways
        this.initialPosition = 1073741823;
        // Stored by reference and read by getDateAt on every call, so changing this Calendar
        // shifts every page.
        this.initialDate = initialDate;
    }
}
