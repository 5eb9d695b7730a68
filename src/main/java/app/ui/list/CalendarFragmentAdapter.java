package app.ui.list;

import d.s.b.m_2;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates each page's fragment from its date through the supplied factory.
 */
public final class CalendarFragmentAdapter extends app.ui.list.CalendarStateAdapter {

    public final Function1<Calendar, m_2> fragmentFactory;

    public CalendarFragmentAdapter(m_2 fragment, Calendar startDate,
               Function1<? super Calendar, ? extends m_2> listener) {
        super(fragment.i(), fragment.V, startDate);
        Intrinsics.checkNotNullParameter(startDate, "initialDate");
        Intrinsics.checkNotNullParameter(listener, "onCreateFragmentListener");
        this.fragmentFactory = (Function1<Calendar, m_2>) listener;
    }

    @Override
    public m_2 q(int position) {
        // Example: with initialPosition 1073741823, position 1073741824 gets the day after
        // startDate.
        return this.fragmentFactory.invoke(getDateAt(position));
    }
}
