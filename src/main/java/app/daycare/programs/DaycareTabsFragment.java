package app.daycare.programs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.daycare.binding.BottomBarBinding;

import d.v.r0;

import o.q.b.j;

/**
 * Hosts the bottom navigation bar. Its root view must be a LinearLayout that contains
 * R.id.bottom_navigation.
 */
public final class DaycareTabsFragment extends d.s.b.m_2 {

    public static final int INITIAL_INDEX = 0;

    public BottomBarBinding binding;
    /**
     * ProgramListFragment gets its DaycareTabsViewModel with the same provider call, so both
     * fragments resolve it the same way.
     */
    public final o.d_2 viewModel = m.d.c.v.l.f.h0(new TabViewModelProvider());


    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        View view = this.s().inflate(R.layout.daycare_fragment, container, false);
        int id = R.id.bottom_navigation;
        BottomNavigationView bottomNavigation = (BottomNavigationView) view.findViewById(id);
        // A layout without the bottom navigation fails here with the missing resource name, not
        // later with a bare null.
        if (bottomNavigation == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // If the root of daycare_fragment is not a LinearLayout, this cast throws
        // ClassCastException.
        LinearLayout viewRoot = (LinearLayout) view;
        binding = new BottomBarBinding(viewRoot, bottomNavigation, viewRoot);
        j.d(viewRoot, "binding.root");
        return viewRoot;
    }

    @Override
    public void X() {
        K = true;
        // binding stays null from here until V builds the view again.
        binding = null;
    }

    @Override
    public void o0(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        ((DaycareTabsViewModel) viewModel.getValue()).tabBarVisible.f(this.G(), new DashboardVisibilityObserver(this));
    }

    public final class TabViewModelProvider extends o.q.b.k_2 implements o.q.a.a {

        public TabViewModelProvider() {
            super(0);
        }

        @Override
        public Object b() {
            return (DaycareTabsViewModel) new r0(DaycareTabsFragment.this.w0()).a(DaycareTabsViewModel.class);
        }
    }
}
