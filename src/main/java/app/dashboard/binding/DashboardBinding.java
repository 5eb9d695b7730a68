package app.dashboard.binding;

import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class DashboardBinding {
    
    public final DrawerLayout drawer;
    
    public final ToolbarBinding toolbarBinding;
    
    public final DrawerLayout sideDrawer;
    
    public final NavigationView homeNav;
    
    public final TextView titleView;

    /**
     * drawerNavigationView is accepted but not stored; homeNav is the only navigation view kept.
     */
    public DashboardBinding(DrawerLayout drawer, ToolbarBinding toolbarBinding, DrawerLayout sideDrawer, NavigationView drawerNavigationView, NavigationView homeNav, TextView titleView) {
        this.drawer = drawer;
        this.toolbarBinding = toolbarBinding;
        this.sideDrawer = sideDrawer;
        this.homeNav = homeNav;
        this.titleView = titleView;
    }
}
