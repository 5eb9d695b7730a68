/*
 * Shows one program session's roster. onCreate builds the view binding by hand and gets a view
 * model keyed to the ProgramVO from the intent. viewSettings then wires the list, header, refresh,
 * filter and search to listener and observer objects that each take this activity. The view
 * model's four LiveData results drive the screen through those observers, and setKids feeds kids
 * that lack a status summary back through the view model's status trigger.
 */
package anc.feature.daycare.ui.fragment.detail;

import anc.feature.daycare.repository.service.CustomerStatusSummaryReq;
import anc.feature.daycare.repository.service.resp.KidVO;
import anc.feature.daycare.repository.service.resp.ProgramVO;
import anc.feature.daycare.ui.fragment.detail.filter.FilterButtonGroup;
import anc.feature.daycare.ui.fragment.detail.tags.ProgramDetailTagsView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.daycare.binding.ProgramDetailBinding;
import app.daycare.binding.SearchBarBinding;
import app.daycare.detail.callbacks.ActivityResultListener;
import app.daycare.detail.callbacks.BackClickListener;
import app.daycare.detail.callbacks.ConstantKidFunction;
import app.daycare.detail.callbacks.EmptyStateObserver;
import app.daycare.detail.callbacks.FilterSelectLambda;
import app.daycare.detail.callbacks.KidClickListener;
import app.daycare.detail.callbacks.KidsLoadObserver;
import app.daycare.detail.callbacks.LoadKidsRunnable;
import app.daycare.detail.callbacks.RefreshListener;
import app.daycare.detail.callbacks.RefreshRunnable;
import app.daycare.detail.callbacks.SearchQueryLambda;
import app.daycare.detail.callbacks.SummaryObserver;
import app.daycare.detail.callbacks.ViewSettingsCoroutine;
import app.daycare.detail.callbacks.VisibilityLambda;
import app.daycare.detail.callbacks.ZeroCountObserver;
import app.daycare.repository.ProgramSummary;
import app.error.ErrorInfo;
import app.recycler.MultiTypeAdapter;
import app.tag.model.Tag;
import app.tag.model.TagRow;
import app.ui.ErrorToast;
import app.ui.search.SearchBarController;

import com.pelvivio.anetcheckin.R;

import daycare.ui.header.HeaderScrollController;
import daycare.ui.kidcard.KidCardViewHolderFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ProgramDetailHeightProvider;

/**
 * The roster of one program session (extras "param_program" and "param_date"): the summary tags, the
 * status filter buttons, a name search and the kids as cards; a kid tap opens the kid sheet, whose OK
 * result reloads the roster.
 */
public final class ProgramDetailActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 100;

    public ProgramDetailBinding binding;
    public ProgramDetailActivityViewModel viewModel;
    public MultiTypeAdapter<KidVO> kidsAdapter;
    public HeaderScrollController headerScrollController;
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity is started; results go to ActivityResultListener.
     */
    public final ActivityResultLauncher<Intent> profileLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultListener(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that it applies to the window and the
        // inflated views.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root becomes the content view below.
        View view = getLayoutInflater().inflate(R.layout.daycare_activity_program_detail, null, false);
        // Each cast must match the view type in the layout, or onCreate fails with
        // ClassCastException.
        binding = new ProgramDetailBinding((ConstraintLayout) view,
                (RelativeLayout) view.findViewById(R.id.program_detail_tags_header),
                (ConstraintLayout) view.findViewById(R.id.program_detail_content),
                (RecyclerView) view.findViewById(R.id.program_detail_kids),
                (TextView) view.findViewById(R.id.program_detail_empty_text),
                (RelativeLayout) view.findViewById(R.id.program_detail_empty_view),
                (FilterButtonGroup) view.findViewById(R.id.program_detail_filter),
                (LinearLayout) view.findViewById(R.id.program_detail_header),
                (ImageView) view.findViewById(R.id.program_detail_back),
                SearchBarBinding.bind(view.findViewById(R.id.program_detail_search_bar)),
                view.findViewById(R.id.program_detail_divider),
                (LinearLayout) view.findViewById(R.id.program_detail_footer),
                (FrameLayout) view.findViewById(R.id.program_detail_title_bar),
                view.findViewById(R.id.program_detail_spacer),
                (LinearLayout) view.findViewById(R.id.program_detail_bottom),
                (SwipeRefreshLayout) view.findViewById(R.id.program_detail_refresh),
                (ProgramDetailTagsView) view.findViewById(R.id.program_detail_tags),
                (TextView) view.findViewById(R.id.program_detail_title),
                (TextView) view.findViewById(R.id.program_detail_subtitle));
        setContentView(binding.rootLayout);
        // The same ProgramVO feeds the view model factory and the title set in viewSettings.
        ProgramVO program = getIntent().getParcelableExtra("param_program");
        // The factory is used only when this activity has no view model yet. After a configuration
        // change, the retained one, with its first program, is returned.
        viewModel = new ViewModelProvider(this, new ProgramViewModelFactory(program)).get(ProgramDetailActivityViewModel.class);
        viewSettings(program);
    }

    private void viewSettings(ProgramVO program) {
        binding.titleText.setText(program.getName());
        binding.headerImage.setOnClickListener(new BackClickListener(this));
        // The list starts empty; kids arrive through setKids. The map holds one view-type key, 1,
        // for the kid card factory.
        kidsAdapter = new MultiTypeAdapter<>(new ArrayList<KidVO>(), new KidClickListener(this),
                Collections.singletonMap(1, new KidCardViewHolderFactory()), ConstantKidFunction.INSTANCE);
        // Three cards per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(kidsAdapter);
        // Two height providers, keys 0 and 1, are both built with this activity.
        headerScrollController = new HeaderScrollController(binding.headerContainer, new ProgramDetailHeightProvider(0, this),
                new ProgramDetailHeightProvider(1, this), binding.recyclerView, new VisibilityLambda(this));
        // Both the controller's scroll listener and its layout listener are attached here;
        // showSummary attaches the layout listener again after the header changes.
        binding.recyclerView.addOnScrollListener(headerScrollController.scrollListener);
        binding.headerContainer.getViewTreeObserver().addOnGlobalLayoutListener(headerScrollController.layoutListener);
        binding.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        binding.filterButtons.setSelectTabItemListener(new FilterSelectLambda(this));
        // One SearchQueryLambda serves two of the controller's callback slots.
        SearchQueryLambda search = new SearchQueryLambda(this);
        new SearchBarController(binding.searchBar.root, binding.searchBar.queryEditText, null,
                binding.searchBar.searchCancelButton, binding.searchBar.searchCancelView, null, search, search, null, true, null);
        // These observers use this activity as lifecycle owner, so they stop when it is destroyed.
        viewModel.getLoadDataResult().observe(this, new SummaryObserver(this));
        viewModel.getFilterDataResult().observe(this, new KidsLoadObserver(this));
        viewModel.getSearchDataResult().observe(this, new EmptyStateObserver(this));
        viewModel.getLoadStatusResult().observe(this, new ZeroCountObserver(this));
        // Runs on the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ViewSettingsCoroutine(this, null));
    }

    /**
     * Only toggles the pull-to-refresh spinner of the given activity.
     */
    public static void setRefreshing(ProgramDetailActivity activity, boolean refreshing) {
        activity.binding.refreshLayout.setRefreshing(refreshing);
    }

    public final MultiTypeAdapter<KidVO> getKidsAdapter() {
        return kidsAdapter;
    }

    /**
     * Shows the kids and asks for the status summaries (notes, alerts, balance) of those that have none yet.
     */
    public final void setKids(List<KidVO> kids) {
        kidsAdapter.setItems(kids);
        // For example, kids A (with a summary), B and C (without) give two requests, each with the
        // kid's id and its single transaction id. If every kid has a summary, the trigger is left
        // untouched.
        List<CustomerStatusSummaryReq> requests = new ArrayList<>();
        for (KidVO kid : kids) {
            if (kid.getStatusSummary() == null) {
                requests.add(new CustomerStatusSummaryReq(kid.getId(), Collections.singletonList(kid.getTransactionId())));
            }
        }
        if (!requests.isEmpty()) {
            // The trigger is set once per call with all the missing kids, not once per kid.
            viewModel.getStatusTrigger().setValue(requests);
        }
    }

    public final void setEmptyState(boolean empty) {
        // The text is reset on each call, before the visibility changes.
        binding.emptyText.setText(getString(R.string.daycare_empty_kids));
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Enables the filter buttons and the search field; false while a load runs.
     */
    public final void setControlsEnabled(boolean enabled) {
        binding.filterButtons.setTabEnabled(enabled);
        binding.searchBar.queryEditText.setEnabled(enabled);
    }

    public final void showError(ErrorInfo error) {
        // A null error shows nothing.
        if (error != null) {
            new ErrorToast(error, this, null).show();
        }
    }

    /**
     * Title and status of the program, the first tag row as icon labels and the description row below them.
     */
    public final void showSummary(ProgramSummary summary) {
        // Overwrites the program name set in viewSettings with the summary's status name.
        binding.titleText.setText(summary.status.name);
        binding.subtitleText.setText(summary.status.label);
        binding.subtitleText.setTextColor(ContextCompat.getColor(this, summary.status.colorResId));
        binding.subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(summary.status.iconResId, 0, 0, 0);
        LinearLayout tagRow = binding.tagsView.binding.contentLayout;
        // Cleared first so that repeated summaries replace the tags instead of stacking them.
        tagRow.removeAllViews();
        List<TagRow> rows = summary.tagSection.rows;
        // Needs at least two tag rows: row 0 becomes the icon labels and row 1 the description.
        for (Tag tag : rows.get(0).tags) {
            // Inflated against tagRow without attaching, so the layout params fit the row; addView
            // then attaches it.
            TextView tagView = (TextView) getLayoutInflater().inflate(R.layout.daycare_program_detail_tag, tagRow, false);
            tagView.setText(tag.label);
            tagView.setCompoundDrawablesRelativeWithIntrinsicBounds(tag.resId, 0, 0, 0);
            tagRow.addView(tagView);
        }
        TextView description = binding.tagsView.binding.labelText;
        List<Tag> descriptionTags = rows.get(1).tags;
        // Only the first description tag's label is shown; an empty row hides the text.
        description.setText(descriptionTags.isEmpty() ? "" : descriptionTags.get(0).label);
        description.setVisibility(descriptionTags.isEmpty() ? View.GONE : View.VISIBLE);
        // The header grows with the tags, so the list's top padding is measured again after the next layout.
        binding.headerContainer.getViewTreeObserver().addOnGlobalLayoutListener(headerScrollController.layoutListener);
    }

    public final void loadKids() {
        // Runs immediately on the caller's thread.
        new RefreshRunnable(this).run();
    }

    public final void reloadKids() {
        // Posted to the root view, so the load runs later on the main thread instead of inside the
        // current call.
        binding.rootLayout.post(new LoadKidsRunnable(this));
    }

    /**
     * Builds the view model for the program this screen shows.
     */
    private static final class ProgramViewModelFactory implements ViewModelProvider.Factory {
        /**
         * The program handed to every view model this factory creates.
         */
        private final ProgramVO program;

        ProgramViewModelFactory(ProgramVO program) {
            this.program = program;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores which class is asked for: the result is always a
            // ProgramDetailActivityViewModel, and cast throws ClassCastException if modelClass
            // cannot hold it.
            return modelClass.cast(new ProgramDetailActivityViewModel(program));
        }
    }
}
