/*
 * Hosts a layout whose root is a LinearLayout holding a bottom navigation bar, and ties that bar
 * to the tabBarVisible flag of a DaycareTabsViewModel. onCreateView inflates the layout, checks
 * that the bar exists and stores both views in a BottomBarBinding, and onDestroyView drops that
 * binding again. The view model is fetched lazily from the hosting activity's ViewModelProvider.
 * Every fragment of the same activity that asks for DaycareTabsViewModel this way, such as
 * ProgramListFragment, therefore shares one instance and one flag.
 */
package app.daycare.programs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.daycare.binding.BottomBarBinding;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class DaycareTabsFragment extends androidx.fragment.app.Fragment {

    public static final int INITIAL_INDEX = 0;

    public BottomBarBinding binding;
    public final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(new TabViewModelProvider());


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = this.getLayoutInflater().inflate(R.layout.daycare_fragment, container, false);
        int id = R.id.bottom_navigation;
        BottomNavigationView bottomNavigation = (BottomNavigationView) view.findViewById(id);
        // A layout without R.id.bottom_navigation fails here with the resource name in the
        // message, instead of failing later on a null bar.
        if (bottomNavigation == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The cast requires the layout's root to be a LinearLayout, and any other root type throws
        // ClassCastException; the same root is passed to the binding twice.
        LinearLayout viewRoot = (LinearLayout) view;
        binding = new BottomBarBinding(viewRoot, bottomNavigation, viewRoot);
        Intrinsics.checkNotNullExpressionValue(viewRoot, "binding.root");
        return viewRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * The observer is registered with the view lifecycle owner, so it is removed when the view is
     * destroyed and a recreated view registers a new one.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((DaycareTabsViewModel) viewModel.getValue()).tabBarVisible.observe(this.getViewLifecycleOwner(), new DashboardVisibilityObserver(this));
    }

    public final class TabViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public TabViewModelProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // the lazy value must first be read while attached.
            return (DaycareTabsViewModel) new ViewModelProvider(DaycareTabsFragment.this.requireActivity()).get(DaycareTabsViewModel.class);
        }
    }
}
