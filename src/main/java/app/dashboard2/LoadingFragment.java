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

import d.s.b.Fragment;

import lib.common.android.util.ServiceLocator;

import o.Lazy;
import o.q.a.Function0;
import o.q.b.o_2;

/**
 * Shows a progress indicator and message while the dashboard menu loads.
 */
public final class LoadingFragment extends Fragment {

    public static final int defaultIndex = 0;

    public LoadingBinding binding;

    /**
     * The view model comes from the host activity's store and factory, so it is shared with the
     * activity rather than owned by this fragment.
     */
    public final Lazy viewModel = d.l.b.e.o(this, o_2.a(DashboardViewModel.class), new Function0() {
        @Override
        public Object invoke() {
            return ServiceLocator.activityViewModelStore(LoadingFragment.this, "requireActivity()", "requireActivity().viewModelStore");
        }
    }, new Function0() {
        @Override
        public Object invoke() {
            return ServiceLocator.activityViewModelFactory(LoadingFragment.this, "requireActivity()");
        }
    });

    /**
     * Needs a live binding, which is null before onCreateView succeeds and after it is cleared.
     * Passes null to the view model's trigger after the text is set.
     */
    public final void showLoadingState() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.messageText.setText(R.string.dashboard_loading_menu);
        ((DashboardViewModel) viewModel.getValue()).trigger.j(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard_fragment_loading, container, false);
        // Names the view to report if a lookup fails. It advances only after the previous lookup
        // succeeds.
        int missingId = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        if (progressBar != null) {
            missingId = R.id.progress_message;
            TextView messageText = (TextView) view.findViewById(R.id.progress_message);
            if (messageText != null) {
                // The layout root must be a ConstraintLayout, or this cast throws.
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new LoadingBinding(root, progressBar, messageText);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void X() {
        K = true;
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((DashboardViewModel) viewModel.getValue()).drawerMenus.f(this.G(), new ErrorObserver(this));
        this.showLoadingState();
    }

}
