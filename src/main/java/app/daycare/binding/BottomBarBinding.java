/*
 * Holds a bottom bar's root LinearLayout and its BottomNavigationView in final fields, set once by
 * the constructor for callers to reach directly.
 */
package app.daycare.binding;

import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomBarBinding {
    public final LinearLayout container;
    public final BottomNavigationView navigationView;

    public BottomBarBinding(LinearLayout container, BottomNavigationView navigationView, LinearLayout contentLayout) {
        this.container = container;
        this.navigationView = navigationView;
    }
}
