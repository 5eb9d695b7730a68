/*
 * Shows one day's programs in a RecyclerView with pull-to-refresh, an empty-state text and a
 * per-row timeline, fed by a ProgramItemViewModel scoped to this fragment. onViewCreated sets up
 * the refresh control, the scroll listener and LiveData observers for the selected date, the
 * program resource and the date text. It then applies any Calendar passed as the arg_date argument
 * through setDate, which shows the spinner and posts the date to the view model. The adapter from
 * buildProgramAdapter styles each row by its process status and opens ProgramDetailActivity on
 * click. filterPrograms derives the displayed list from the view model's current programs and a
 * search query.
 */
package app.daycare.programs;

import anc.feature.daycare.repository.service.resp.AttendanceVO;
import anc.feature.daycare.repository.service.resp.ProgramProcessStatus;
import anc.feature.daycare.repository.service.resp.ProgramVO;
import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.anetcheckin.R;

import app.core.AppUtilsKt;
import app.core.Resource;
import app.ui.list.MultiTypeAdapter;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class ProgramListFragment extends androidx.fragment.app.Fragment {

    public static final int INITIAL_INDEX = 0;

    /**
     * The ViewModelStore comes from this fragment itself through the two provider classes below,
     * so each ProgramListFragment instance gets its own ProgramItemViewModel, built with the
     * default factory and this fragment's default creation extras.
     */
    public final kotlin.Lazy sharedViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgramItemViewModel.class),
            new ProgramListViewModelStoreProvider(new ProgramListFragmentHostProvider(this)), this::getDefaultViewModelCreationExtras, null);
    /**
     * Scoped to the activity, so this is the same DaycareTabsViewModel that DaycareTabsFragment
     * observes.
     */
    public final kotlin.Lazy tabViewModel = kotlin.LazyKt.lazy(new TabBarViewModelProvider());
    /**
     * Each view lookup is a lazy delegate; the getters and callers below treat the results as
     * nullable and skip work when a view is absent.
     */
    public final kotlin.Lazy refreshLayout$delegate = AppUtilsKt.viewBindingDelegate(this, R.id.daycare_program_refresh);
    public final kotlin.Lazy itemLine$delegate = AppUtilsKt.viewBindingDelegate(this, R.id.daycare_program_item_line);
    public final kotlin.Lazy recyclerView$delegate = AppUtilsKt.viewBindingDelegate(this, R.id.daycare_program_list);
    public final kotlin.Lazy emptyView$delegate = AppUtilsKt.viewBindingDelegate(this, R.id.daycare_program_empty);


    /**
     * The binder receives the same list as the adapter, so its last-index check for the timeline
     * matches the rows shown; row clicks reach ProgramItemClickHandler through bindAction.
     */
    public final MultiTypeAdapter<ProgramVO> buildProgramAdapter(final List<ProgramVO> items) {
        MultiTypeAdapter<ProgramVO> adapter =
            new MultiTypeAdapter<>(R.layout.daycare_program_list_item, items, new ProgramItemBinder(items));

        ProgramItemClickHandler clickHandler = new ProgramItemClickHandler();
        Intrinsics.checkNotNullParameter(clickHandler, "listener");
        adapter.bindAction = clickHandler;

        return adapter;
    }

    // An empty query appends a blank item to a non-empty list; otherwise the names are filtered.
    public final List<ProgramVO> filterPrograms(String query) {
        // Reads the current value without observing it; before the first load the value is null
        // and the method returns an empty list.
        ProgramItemViewModel sharedViewModel = this.getSharedViewModel();
        Resource resource = sharedViewModel.getPrograms().getValue();
        List<ProgramVO> list;
        if (resource == null) {
            list = null;
        } else {
            list = (List<ProgramVO>) resource.data;
        }
        List<ProgramVO> programList = list;
        if (programList == null) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        // Only the exact empty string takes this branch; a query made of spaces is matched as
        // text.
        if (Intrinsics.areEqual(query, "")) {
            if (!programList.isEmpty()) {
                // plus returns a new list, so the list held in the resource is left unchanged;
                // three programs become four items, the last of them a blank ProgramVO.
                programList = kotlin.collections.CollectionsKt.plus(programList, new ProgramVO());
            }
        } else {
            List<ProgramVO> filteredList = new ArrayList<>();
            for (ProgramVO item : programList) {
                ProgramVO program = item;
                String name = program.getName();
                // Matching ignores case: the query "art" keeps a program named "Art Club", and
                // when no name matches the result is an empty list.
                if (kotlin.text.StringsKt.contains(name, query, true)) {
                    filteredList.add(item);
                }
            }
            programList = filteredList;
        }

        return programList;
    }

    public final void setDate(Calendar date) {
        Intrinsics.checkNotNullParameter(date, "calendar");
        // The spinner is turned on before the date is posted, and this method never turns it off
        // again.
        setRefreshing(true);
        androidx.fragment.app.FragmentActivity owner = getActivity();
        if (owner != null) {
            AppUtilsKt.hideKeyboard(owner);
        }
        // postValue delivers the date to observers, DateObserver among them, later on the main
        // thread; if two dates are posted before that dispatch, only the second is delivered.
        getSharedViewModel().getSelectedDate().postValue(date);
    }

    /**
     * message is a string resource id passed to setText(int); with showEmpty true the list is GONE
     * and the empty text VISIBLE, and with false it is the reverse, so at most one of them shows.
     */
    public final void updateEmptyState(int message, boolean showEmpty) {
        RecyclerView list = this.getRecyclerView();
        if (list != null) {
            list.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        }
        TextView empty = (TextView) emptyView$delegate.getValue();
        if (empty != null) {
            empty.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
            empty.setText(message);
        }
    }

    // Posts the change only when the refresh state differs.
    public final void setRefreshing(boolean refreshing) {
        SwipeRefreshLayout swipe = this.getSwipeRefreshLayout();
        if (swipe != null) {
            if (swipe.isRefreshing() != refreshing) {
                // Posting defers the change to the swipe layout's message queue instead of
                // applying it during this call; RefreshRunnable receives the target state.
                swipe.post(new RefreshRunnable(swipe, refreshing));
            }
        }
    }

    public final ProgramItemViewModel getSharedViewModel() {
        return (ProgramItemViewModel) sharedViewModel.getValue();
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView) recyclerView$delegate.getValue();
    }

    public final SwipeRefreshLayout getSwipeRefreshLayout() {
        return (SwipeRefreshLayout) refreshLayout$delegate.getValue();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.daycare_fragment_program_item, container, false);
    }

    /**
     * Observers are registered with the view lifecycle owner, so they are removed when the view is
     * destroyed and registered again for a new view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        SwipeRefreshLayout swipeRefreshLayout = this.getSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.daycare_refreshColor);
        }

        SwipeRefreshLayout swipeRefreshLayout2 = this.getSwipeRefreshLayout();
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.setOnRefreshListener(new RefreshListener(this));
        }

        SwipeRefreshLayout swipeRefreshLayout3 = this.getSwipeRefreshLayout();
        if (swipeRefreshLayout3 != null) {
            // Starts in the refreshing state, so the first load shows as in progress; this sets
            // the state directly rather than through setRefreshing.
            swipeRefreshLayout3.setRefreshing(true);
        }

        RecyclerView recyclerView = this.getRecyclerView();
        if (recyclerView != null) {
            recyclerView.setOnScrollChangeListener(new ScrollListener(this));
        }

        getSharedViewModel().getSelectedDate().observe(getViewLifecycleOwner(), new DateObserver(this));
        getSharedViewModel().getPrograms().observe(getViewLifecycleOwner(), new StateObserver(this));
        getSharedViewModel().getDateText().observe(getViewLifecycleOwner(), new SearchQueryObserver(this));


        // A missing argument bundle, a missing arg_date entry or a value that is not a Calendar
        // all leave the date unset here.
        Bundle arguments = this.getArguments();
        Serializable value = arguments == null ? null : arguments.getSerializable("arg_date");
        Calendar date = (value instanceof Calendar) ? (Calendar) value : null;
        if (date != null) {
            this.setDate(date);
        }

        DaycareTabsViewModel tabsViewModel = (DaycareTabsViewModel) tabViewModel.getValue();
        // The tab bar flag is shared with every fragment that reads DaycareTabsViewModel from the
        // same activity; SearchModeObserver receives its changes for this view.
        tabsViewModel.tabBarVisible.observe(getViewLifecycleOwner(), new SearchModeObserver(this));
    }


    /**
     * Supplies this fragment as the owner whose ViewModelStore the shared view model uses.
     */
    public static final class ProgramListFragmentHostProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public final androidx.fragment.app.Fragment fragment;

        public ProgramListFragmentHostProvider(androidx.fragment.app.Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return fragment;
        }
    }

    public static final class ProgramListViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public final kotlin.jvm.functions.Function0 hostProvider;

        public ProgramListViewModelStoreProvider(kotlin.jvm.functions.Function0 hostProvider) {
            super(0);
            this.hostProvider = hostProvider;
        }

        @Override
        public Object invoke() {
            // The cast requires the owner to be a ViewModelStoreOwner, which every androidx
            // Fragment is.
            ViewModelStore owner = ((ViewModelStoreOwner) hostProvider.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(owner, "ownerProducer().viewModelStore");
            return owner;
        }
    }

    private final class TabBarViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public TabBarViewModelProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (DaycareTabsViewModel) new ViewModelProvider(ProgramListFragment.this.requireActivity()).get(DaycareTabsViewModel.class);
        }
    }

    /**
     * Binds one ProgramVO into a row, called as (row view, program, position); it sets every text,
     * image, color and visibility on each call, because RecyclerView reuses row views and a row
     * must not keep another program's state.
     */
    private final class ProgramItemBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

        private final List<ProgramVO> items;

        public ProgramItemBinder(List<ProgramVO> items) {
            super(3);
            this.items = items;
        }

        @Override
        public Object invoke(Object v, Object vo, Object p) {
            View itemView = (View) v;
            ProgramVO program = (ProgramVO) vo;
            int position = ((Number) p).intValue();
            Intrinsics.checkNotNullParameter(itemView, "$this$$receiver");
            Intrinsics.checkNotNullParameter(program, "program");

            TextView startTime = (TextView) AppUtilsKt.findTypedView(itemView, R.id.program_start_time);
            if (startTime != null) {
                startTime.setText(program.getDatetimeRange().getBeginTime());
            }

            TextView endTime = (TextView) AppUtilsKt.findTypedView(itemView, R.id.program_end_time);
            if (endTime != null) {
                endTime.setText(program.getDatetimeRange().getEndTime());
            }

            TextView content = (TextView) AppUtilsKt.findTypedView(itemView, R.id.program_content);
            if (content != null) {
                content.setText(program.getName());
            }

            View location = AppUtilsKt.findTypedView(itemView, R.id.program_location);
            if (location != null) {
                String facilityName = program.getFacilityName();
                // A null or blank facility name removes the
                // location row with GONE.
                boolean isEmpty = facilityName == null || kotlin.text.StringsKt.isBlank(facilityName);
                location.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }

            TextView address = (TextView) AppUtilsKt.findTypedView(itemView, R.id.program_address);
            if (address != null) {
                address.setText(program.getFacilityName());
            }

            View progress = AppUtilsKt.findTypedView(itemView, R.id.program_progress);
            if (progress != null) {
                // The progress row stays visible for these two statuses, whatever the selected
                // date.
                ProgramProcessStatus[] allowed = new ProgramProcessStatus[] {
                    ProgramProcessStatus.IN_PROGRESS,
                    ProgramProcessStatus.UPCOMING
                };

                boolean dateValid = true;
                boolean needsProgress = kotlin.collections.CollectionsKt.listOf(allowed).contains(program.getProcessStatusType());
                if (!needsProgress) {
                    ProgramItemViewModel viewModel = getSharedViewModel();
                    Calendar date = viewModel.getSelectedDate().getValue();
                    // For every other status the row shows only when a date is selected and
                    // AppUtilsKt.isBeforeToday returns true for its time; with no selected date
                    // the row is GONE.
                    dateValid = date == null ? false : AppUtilsKt.isBeforeToday(date.getTime());
                }

                progress.setVisibility(dateValid ? View.VISIBLE : View.GONE);
            }

            TextView progressText = (TextView) AppUtilsKt.findTypedView(itemView, R.id.program_progress_value);
            AttendanceVO attendance = program.getAttendance();

            ProgressBar progressBar = (ProgressBar) AppUtilsKt.findTypedView(itemView, R.id.program_progress_bar);
            if (progressBar != null) {
                // Max is the registration count and progress is the check-in count, so 4 check-ins
                // out of 10 registrations fill 40% of the bar.
                progressBar.setMax(attendance.getRegistrationCount());
                progressBar.setProgress(attendance.getCheckinCount());
            }

            if (progressText != null) {
                // The same two counts as text, check-ins first, so 4 of 10 reads "4/10".
                progressText.setText(attendance.getCheckinCount() + "/" + attendance.getRegistrationCount());
            }

            View timelineTop = AppUtilsKt.findTypedView(itemView, R.id.program_timeline_top);
            if (timelineTop != null) {
                // INVISIBLE keeps the line's space so the rows stay aligned; the first row hides
                // its top segment and the last row its bottom one, so a single-row list hides
                // both.
                timelineTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            }

            View timelineBottom = AppUtilsKt.findTypedView(itemView, R.id.program_timeline_bottom);
            if (timelineBottom != null) {
                // getLastIndex is the size minus one, for example 2 for three items, and it comes
                // from the list captured at construction rather than from the adapter.
                timelineBottom.setVisibility(position == kotlin.collections.CollectionsKt.getLastIndex(items) ? View.INVISIBLE : View.VISIBLE);
            }

            View information = AppUtilsKt.findTypedView(itemView, R.id.program_information);
            if (information != null) {
                ProgramProcessStatus current = program.getProcessStatusType();
                // Rows with the UNKNOWN status hide their information area, and
                // ProgramItemClickHandler ignores their clicks as well.
                boolean isUnknown = current == ProgramProcessStatus.UNKNOWN;
                information.setVisibility(isUnknown ? View.INVISIBLE : View.VISIBLE);
            }

            // These resources are chosen together by status below and applied to the row's views
            // afterwards.
            int progressState;
            int backgroundRes;
            int nextArr;
            int progressBack;
            int locationIconRes;
            int addrcolor;
            int progrcolor;

            // The switch keys on the enum constant's ordinal position, so reordering the
            // ProgramProcessStatus constants changes which branch a status takes; any ordinal not
            // listed falls into default.
            switch (program.getProcessStatusType().ordinal()) {
                case 3:
                    // in progress
                    progressState = R.drawable.ic_program_status_in_progress;
                    backgroundRes = R.drawable.bg_program_in_progress;
                    progressBack = R.drawable.bg_program_progress_bar_in_progress;
                    nextArr = R.drawable.ic_program_arrow_white;
                    locationIconRes = R.drawable.ic_location_gray;
                    addrcolor = android.R.color.white;
                    progrcolor = R.color.daycare_text_green;
                    break;
                case 2:
                    // upcoming
                    progressState = R.drawable.ic_program_status_upcoming;
                    backgroundRes = R.drawable.bg_program_upcoming;
                    progressBack = R.drawable.bg_program_progress_bar_upcoming;
                    nextArr = R.drawable.ic_program_arrow;
                    locationIconRes = R.drawable.ic_location_dark;
                    addrcolor = R.color.daycare_text_black;
                    progrcolor = R.color.white;
                    break;
                case 4:
                    // finished
                    progressState = R.drawable.ic_program_status_finished;
                    backgroundRes = R.drawable.bg_program_normal;
                    progressBack = R.drawable.bg_program_progress_bar_upcoming;
                    nextArr = R.drawable.ic_program_arrow;
                    locationIconRes = R.drawable.ic_location_dark;
                    addrcolor = R.color.daycare_text_black;
                    progrcolor = R.color.white;
                    break;
                default:
                    progressState = R.drawable.ic_program_status_na;
                    backgroundRes = R.drawable.bg_program_normal;
                    progressBack = R.drawable.bg_program_progress_bar_upcoming;
                    nextArr = R.drawable.ic_program_arrow;
                    locationIconRes = R.drawable.ic_location_dark;
                    addrcolor = R.color.daycare_text_black;
                    progrcolor = R.color.white;
            }

            ImageView progressStatus = (ImageView) AppUtilsKt.findTypedView(itemView, R.id.program_progress_state);
            if (progressStatus != null) {
                progressStatus.setImageResource(progressState);
            }

            View container = AppUtilsKt.findTypedView(itemView, R.id.program_container);
            if (container != null) {
                container.setBackgroundResource(backgroundRes);
            }

            // Looks up the same progress bar as above and replaces its drawable with the
            // status-specific one, resolved against the row's context.
            ProgressBar progressIndicator = (ProgressBar) AppUtilsKt.findTypedView(itemView, R.id.program_progress_bar);
            if (progressIndicator != null) {
                Context context = itemView.getContext();
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(
                    context,
                    progressBack
                );

                progressIndicator.setProgressDrawable(drawable);
            }

            ImageView nextBtn = (ImageView) AppUtilsKt.findTypedView(itemView, R.id.program_next);
            if (nextBtn != null) {
                nextBtn.setImageResource(nextArr);
            }

            ImageView locationIcon = (ImageView) AppUtilsKt.findTypedView(itemView, R.id.program_location_icon);
            if (locationIcon != null) {
                locationIcon.setImageResource(locationIconRes);
            }

            Context addrContext = itemView.getContext();
            // ContextCompat.getColor turns the color resource id into a color value, and this one
            // color is applied to both the program_content and program_address texts.
            int addressColor = androidx.core.content.ContextCompat.getColor(addrContext, addrcolor);
            TextView addressText = (TextView) AppUtilsKt.findTypedView(itemView, R.id.program_content);
            if (addressText != null) {
                addressText.setTextColor(addressColor);
            }

            TextView contentText = (TextView) AppUtilsKt.findTypedView(itemView, R.id.program_address);
            if (contentText != null) {
                contentText.setTextColor(addressColor);
            }

            if (progressText != null) {
                // The progress text takes its own status color, separate from the address color.
                int progressColor = androidx.core.content.ContextCompat.getColor(itemView.getContext(), progrcolor);
                progressText.setTextColor(progressColor);
            }

            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Handles a row click as (view, unused, program); the middle argument is never read.
     */
    private final class ProgramItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

        public ProgramItemClickHandler() {
            super(3);
        }

        @Override
        public Object invoke(Object o1, Object o2, Object o3) {
            View view = (View) o1;
            ProgramVO vo = (ProgramVO) o3;
            Intrinsics.checkNotNullParameter(view, "$noName_0");
            Intrinsics.checkNotNullParameter(vo, "vo");
            // Clicks on UNKNOWN programs do nothing.
            if (vo.getProcessStatusType() != ProgramProcessStatus.UNKNOWN) {
                Calendar date = getSharedViewModel().getSelectedDate().getValue();
                Context context = ProgramListFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // A null selected date fails this check and throws, so a click needs a date to
                // have been posted first.
                Intrinsics.checkNotNull(date);
                Date d = date.getTime();
                Intrinsics.checkNotNullExpressionValue(d, "!!.time");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(vo, "program");
                Intrinsics.checkNotNullParameter(d, "date");
                // Opens the detail screen with the program and the selected day's Date as extras
                // under param_program and param_date.
                context.startActivity(new Intent(context, ProgramDetailActivity.class)
                    .putExtra("param_program", vo)
                    .putExtra("param_date", d)
                );
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
