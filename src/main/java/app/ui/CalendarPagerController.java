/*
 * Connects a ViewPager2 to a calendar adapter and reports page changes to two optional callbacks.
 * On each page selection it first gives the previously current fragment to onPageChanged. It then
 * looks up the newly selected page's fragment in the adapter's fragment manager and stores it as
 * currentFragment, and finally passes that page's date and fragment to onDateSelected. The adapter
 * and both callbacks are public fields that callers assign after construction. While adapter is
 * null, no fragment or date is found and onDateSelected is skipped.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.list.CalendarStateAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarPagerController {

    public app.ui.list.CalendarStateAdapter adapter;
    public Fragment currentFragment;
    public Function2<? super Calendar, ? super Fragment, Unit> onDateSelected;
    public Function1<? super Fragment, Unit> onPageChanged;
    public final ViewPager2 viewPager;

    public CalendarPagerController(ViewPager2 viewPager) {
        Intrinsics.checkNotNullParameter(viewPager, "viewPager");

        this.viewPager = viewPager;
        // Keeps one page on each side of the current one alive, so neighbouring fragments already
        // exist before they are swiped in.
        viewPager.setOffscreenPageLimit(1);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override  // androidx.viewpager2.widget.ViewPager2$OnPageChangeCallback
            public void onPageSelected(int position) {
                Function1<? super Fragment, Unit> pageListener = CalendarPagerController.this.onPageChanged;
                if (pageListener != null)
                    pageListener.invoke(CalendarPagerController.this.currentFragment);

                // Cleared first so that, when there is no adapter or no fragment under the tag,
                // currentFragment becomes null instead of still pointing at the old page.
                CalendarPagerController.this.currentFragment = null;
                // need to access the fragment by its tag
                CalendarStateAdapter adapter = CalendarPagerController.this.adapter;
                if (adapter != null) {
                    FragmentManager fm = adapter.fragmentManager;
                    // the pager's fragment tags are "f" followed by the position
                    String fragmentTag = Intrinsics.stringPlus("f", Integer.valueOf(position));
                    CalendarPagerController.this.currentFragment = fm.findFragmentByTag(fragmentTag);
                }

                Calendar calendar = null;
                CalendarStateAdapter adapter2 = CalendarPagerController.this.adapter;
                if (adapter2 != null)
                    calendar = adapter2.getDateAt(position);

                if (calendar != null) {
                    Function2<? super Calendar, ? super Fragment, Unit> fragmentListener = CalendarPagerController.this.onDateSelected;
                    if (fragmentListener != null)
                        fragmentListener.invoke(calendar, CalendarPagerController.this.currentFragment);
                }
            }
        });
    }
}
