/*
 * Shows a progress bar with a loading message while the host activity's DashboardActivityViewModel
 * loads the drawer menus. The view model comes from the activity's ViewModelStore, so this
 * fragment shares one instance with the activity. onViewCreated first registers an ErrorObserver
 * on drawerMenus and then calls showLoadingState, which resets the view and posts to trigger to
 * start the load.
 */
package app.dashboard2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dashboard.binding.LoadingBinding;

import com.pelvivio.anetcheckin.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class LoadingFragment extends Fragment {

    public static final int defaultIndex = 0;

    public LoadingBinding binding;

    /**
     * Created on the first getValue. Each lambda calls requireActivity, so the value must not be
     * read before the fragment is attached.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DashboardActivityViewModel.class), new Function0() {
        @Override
        public Object invoke() {
            return requireActivity().getViewModelStore();
        }
    }, new Function0() {
        @Override
        public Object invoke() {
            return requireActivity().getDefaultViewModelCreationExtras();
        }
    }, new Function0() {
        @Override
        public Object invoke() {
            return requireActivity().getDefaultViewModelProviderFactory();
        }
    });

    /**
     * Needs binding, so call it only while the view exists. postValue delivers the null to
     * trigger's observers later on the main thread, not during this call.
     */
    public final void showLoadingState() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.messageText.setText(R.string.dashboard_loading_menu);
        ((DashboardActivityViewModel) viewModel.getValue()).getTrigger().postValue(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard_fragment_loading, container, false);
        // Tracks the id currently being looked up so the exception names the first missing view.
        // For example, it names progress_message when the bar was found but the text was not.
        int missingId = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        if (progressBar != null) {
            missingId = R.id.progress_message;
            TextView messageText = (TextView) view.findViewById(R.id.progress_message);
            if (messageText != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new LoadingBinding(root, progressBar, messageText);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views after they are destroyed; showLoadingState would throw after this
        // point.
        this.binding = null;
    }

    /**
     * Observing with the view lifecycle owner removes the observer in onDestroyView, so a
     * recreated view does not add a second ErrorObserver.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((DashboardActivityViewModel) viewModel.getValue()).getDrawerMenus().observe(this.getViewLifecycleOwner(), new ErrorObserver(this));
        this.showLoadingState();
    }

}
