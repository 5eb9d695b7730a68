package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.list.CalendarStateAdapter;

import d.s.b.d0;
import d.s.b.m_2;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks the fragment of the current pager page and reports page changes to the listeners.
 */
public final class CalendarPagerController {

    public app.ui.list.CalendarStateAdapter adapter;
    public m_2 currentFragment;
    public Function2<? super Calendar, ? super m_2, Unit> onDateSelected;
    public Function1<? super m_2, Unit> onPageChanged;
    public final ViewPager2 viewPager;

    public CalendarPagerController(ViewPager2 viewPager) {
        Intrinsics.checkNotNullParameter(viewPager, "viewPager");

        this.viewPager = viewPager;
        // Keeps one page on each side alive, so neighbouring date fragments stay in the fragment
        // manager.
        viewPager.setOffscreenPageLimit(1);

        viewPager.i.a.add(new ViewPager2.e() {

            @Override  // androidx.viewpager2.widget.ViewPager2$e
            public void c(int position) {
                // onPageChanged receives the previous page's fragment, because currentFragment is
                // replaced only after this call.
                Function1<? super m_2, Unit> pageListener = CalendarPagerController.this.onPageChanged;
                if (pageListener != null)
                    pageListener.invoke(CalendarPagerController.this.currentFragment);

                CalendarPagerController.this.currentFragment = null;
                // need to access the fragment by its tag
                CalendarStateAdapter adapter = CalendarPagerController.this.adapter;
                if (adapter != null) {
                    d0 fm = adapter.fragmentManager;
                    // the pager's fragment tags are "f" followed by the position
                    String fragmentTag = Intrinsics.stringPlus("f", Integer.valueOf(position));
                    CalendarPagerController.this.currentFragment = fm.I(fragmentTag);
                }

                Calendar calendar = null;
                CalendarStateAdapter adapter2 = CalendarPagerController.this.adapter;
                if (adapter2 != null)
                    calendar = adapter2.getDateAt(position);

                // onDateSelected only fires when an adapter is set, because the date comes from
                // it.
                if (calendar != null) {
                    Function2<? super Calendar, ? super m_2, Unit> fragmentListener = CalendarPagerController.this.onDateSelected;
                    if (fragmentListener != null)
                        fragmentListener.invoke(calendar, CalendarPagerController.this.currentFragment);
                }
            }
        });
    }
}
