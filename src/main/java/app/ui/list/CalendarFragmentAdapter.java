/*
 * Pager adapter that builds each page's fragment by passing that page's date to a factory supplied
 * by the caller. The fragment manager and lifecycle come from the hosting fragment, so the pages
 * are its child fragments.
 */
package app.ui.list;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarFragmentAdapter extends app.ui.list.CalendarStateAdapter {

    public final Function1<Calendar, Fragment> fragmentFactory;

    public CalendarFragmentAdapter(Fragment fragment, Calendar startDate,
               Function1<? super Calendar, ? extends Fragment> listener) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle(), startDate);
        Intrinsics.checkNotNullParameter(startDate, "initialDate");
        Intrinsics.checkNotNullParameter(listener, "onCreateFragmentListener");
        this.fragmentFactory = (Function1<Calendar, Fragment>) listener;
    }

    @Override
    public Fragment createFragment(int position) {
        // For example, position 1073741822 is one before the initial position, so the factory
        // receives the day before the initial date.
        return this.fragmentFactory.invoke(getDateAt(position));
    }
}
