/*
 * Holds a pager screen's views: a root ConstraintLayout, title text, a nested FormLayoutBinding
 * for the pager item, a ViewPager2 and a divider. All are stored once by the constructor in final
 * fields.
 */
package app.daycare.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding {
    public final View divider;
    public final FormLayoutBinding pagerItem;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ViewPager2 viewPager;

    /**
     * The nested FormLayoutBinding is the third argument and is stored as pagerItem.
     */
    public PagerBinding(ConstraintLayout rootLayout, TextView titleText, FormLayoutBinding formLayoutBinding, ViewPager2 viewPager, FrameLayout frameLayout, View divider) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.pagerItem = formLayoutBinding;
        this.viewPager = viewPager;
        this.divider = divider;
    }
}
