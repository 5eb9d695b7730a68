/*
 * Inflates the dashboard_activity layout and gathers its drawer, navigation views, toolbar and
 * title view into one holder. inflate builds the view tree and looks up each id under its parent
 * through requireView. It nests the app bar pieces into ToolbarBinding and ContentBinding before
 * calling the constructor, so the first missing view stops construction.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import com.pelvivio.anetcheckin.R;

public final class DashboardBinding {
    
    public final DrawerLayout drawer;
    
    public final ToolbarBinding toolbarBinding;
    
    /**
     * inflate passes the root drawer both here and as drawer, so the two fields hold the same
     * object.
     */
    public final DrawerLayout sideDrawer;
    
    public final NavigationView homeNav;
    
    public final TextView titleView;

    public DashboardBinding(DrawerLayout drawer, ToolbarBinding toolbarBinding, DrawerLayout sideDrawer, NavigationView drawerNavigationView, NavigationView homeNav, TextView titleView) {
        this.drawer = drawer;
        this.toolbarBinding = toolbarBinding;
        this.sideDrawer = sideDrawer;
        this.homeNav = homeNav;
        this.titleView = titleView;
    }

    /** Inflates dashboard_activity and looks its views up, failing on the first missing id. */
    public static DashboardBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is the DrawerLayout itself,
        // not attached to any parent.
        DrawerLayout drawer = (DrawerLayout) inflater.inflate(R.layout.dashboard_activity, null, false);
        CoordinatorLayout appBar = requireView(drawer, R.id.home_app_bar);
        // home_content is looked up under the app bar, so it must sit inside home_app_bar in the
        // layout.
        ConstraintLayout content = requireView(appBar, R.id.home_content);
        ToolbarBinding toolbarBinding = new ToolbarBinding(appBar,
                new ContentBinding(content, requireView(content, R.id.main_fragment)), requireView(appBar, R.id.home_toolbar));
        // Each lookup here runs under the root drawer; titleView is taken from the nav_logout id.
        return new DashboardBinding(drawer, toolbarBinding, drawer, requireView(drawer, R.id.drawer_navigation_view),
                requireView(drawer, R.id.home_nav), requireView(drawer, R.id.nav_logout));
    }

    /**
     * The cast to T is unchecked, so a view of the wrong class fails with ClassCastException at
     * the caller's assignment, while a missing id throws NullPointerException naming the resource.
     */
    private static <T extends View> T requireView(View parent, int id) {
        T view = parent.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }
}
