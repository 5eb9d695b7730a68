/*
 * Shows a list of RespSite items: onCreateView inflates the layout and gathers its required views
 * into a ProgressListBinding, and onViewCreated subscribes to the view model's site results,
 * installs the list adapter and the button listener, then calls resetViewState to show the loading
 * state and post to the refresh trigger. The binding exists only between onCreateView and
 * onDestroyView, so every method that reads it must run inside that window.
 */
package anc.feature.user.view.setting.item;

import anc.feature.user.repository.service.resp.RespSite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtilsKt;
import app.recycler.LayoutAdapter;
import app.setting.listener.SettingSiteItemRenderer;
import app.setting.listener.SettingSiteViewModel;
import app.setting.listener.SiteEditClickListener;
import app.setting.listener.SiteListObserver;
import app.ui.binding.ProgressListBinding;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SettingSiteFragment extends Fragment {

  /**
   * Set in onCreateView and cleared in onDestroyView; reading it outside that window throws a
   * NullPointerException.
   */
  public ProgressListBinding binding;

  /**
   * Created in onViewCreated with an empty list, so it stays unset until the view exists.
   */
  public LayoutAdapter<RespSite> userSitesAdapter;

  public final Lazy viewModel;
  public static final int INITIAL_VALUE = 0;

  /**
   * The view model is read through getValue() on each use; its store is taken from this instance
   * via FragmentProvider and ViewModelStoreGetter.
   */
  public SettingSiteFragment() {
    FragmentProvider ownerSupplier = new FragmentProvider(this);
    viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingSiteViewModel.class), new ViewModelStoreGetter(
            ownerSupplier), this::getDefaultViewModelCreationExtras, null);
  }

  /**
   * Shows only the progress bar, hiding the container and title, then posts null to the view
   * model's refresh trigger; it reads binding, so it may run only while the view exists.
   */
  public final void resetViewState() {
    binding.container.setVisibility(View.GONE);
    binding.progressBar.setVisibility(View.VISIBLE);
    binding.titleText.setVisibility(View.GONE);
    ((SettingSiteViewModel) viewModel.getValue()).getRefreshTrigger().postValue(null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment machinery adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.user_fragment_setting_site, container, false);

    // Holds the id of the view being looked up, reported if it is missing
    int progress = R.id.empty_view;
    // Each required view is looked up in turn, and the first null stops the chain with progress
    // naming it; if fake_bar is absent, progress is R.id.fake_bar when the exception below is
    // thrown.
    View child = view.findViewById(R.id.empty_view);
    TextView emptyView;
    if ((emptyView = (TextView) child) != null) {
      progress = R.id.error_view;
      child = view.findViewById(R.id.error_view);
      LinearLayout errorView;
      if ((errorView = (LinearLayout) child) != null) {
        progress = R.id.fake_bar;
        child = view.findViewById(R.id.fake_bar);
        TextView fakeBar;
        if ((fakeBar = (TextView) child) != null) {
          progress = R.id.progress_bar;
          child = view.findViewById(R.id.progress_bar);
          ProgressBar progressBar;
          if ((progressBar = (ProgressBar) child) != null) {
            progress = R.id.retry_load_sites;
            child = view.findViewById(R.id.retry_load_sites);
            MaterialButton retryLoadSites;
            if ((retryLoadSites = (MaterialButton) child) != null) {
              progress = R.id.site_list;
              child = view.findViewById(R.id.site_list);
              RecyclerView siteList;
              if ((siteList = (RecyclerView) child) != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws a
                // ClassCastException.
                ConstraintLayout root = (ConstraintLayout) view;
                ProgressListBinding _binding = new ProgressListBinding(
                        root, emptyView, errorView, fakeBar, progressBar,
                        retryLoadSites, siteList);
                binding = _binding;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
              }
            }
          }
        }
      }
    }

    // Turns the id of the first missing view into its resource name, so the error names the view
    // instead of a bare number.
    String resourceName = view.getResources().getResourceName(progress);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onDestroyView() {
    // Marks the superclass callback as done
    super.onDestroyView();
    // Dropping the binding lets the destroyed view hierarchy be freed while the fragment object
    // itself lives on.
    binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Observing with the view lifecycle owner stops delivery once the view, and with it binding,
    // is gone; the observer is in place before resetViewState posts to the refresh trigger at the
    // end.
    Intrinsics.checkNotNullParameter(view, "view");
    ((SettingSiteViewModel) viewModel.getValue())
            .getUserSitesResults()
            .observe(getViewLifecycleOwner(), new SiteListObserver(this));
    List<RespSite> items = CollectionsKt.emptyList();
    SettingSiteItemRenderer bindAction = new SettingSiteItemRenderer(this);
    Intrinsics.checkNotNullParameter(bindAction, "bindAction");
    // Starts empty; rows use the user_option_site_workstation layout and are filled by
    // SettingSiteItemRenderer.
    userSitesAdapter = new LayoutAdapter<>(R.layout.user_option_site_workstation, items, bindAction);
    RecyclerView recyclerView = binding.recyclerView;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "");
    AppUtilsKt.addSpacingDecoration(recyclerView, R.drawable.list_divider);
    LayoutAdapter layoutAdapter;
    if ((layoutAdapter = userSitesAdapter) != null) {
      recyclerView.setAdapter(layoutAdapter);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("userSitesAdapter");
      throw null;
    }
    binding.actionButton.setOnClickListener(new SiteEditClickListener(this));
    resetViewState();
  }
}
