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

import d.v.r0;
import d.v.s0;
import d.v.t0;

import o.q.b.j;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows the programs for the selected date. It has a refresh indicator, an empty-state text and a
 * status-styled item layout.
 */
public final class ProgramListFragment extends d.s.b.m_2 {

    public static final int INITIAL_INDEX = 0;

    /**
     * The view model store comes from the host that ProgramListFragmentHostProvider returns, and
     * that host is this fragment itself.
     */
    public final o.d_2 sharedViewModel = d.l.b.e.o(this, o.q.b.o_2.a(ProgramItemViewModel.class),
            new ProgramListViewModelStoreProvider(new ProgramListFragmentHostProvider(this)), null);
    /**
     * Built the same way as in DaycareTabsFragment.
     */
    public final o.d_2 tabViewModel = m.d.c.v.l.f.h0(new TabBarViewModelProvider());
    public final o.d_2 refreshLayout$delegate = AppUtilsKt.viewBindingDelegate(this, R.id.daycare_program_refresh);
    public final o.d_2 itemLine$delegate = AppUtilsKt.viewBindingDelegate(this, R.id.daycare_program_item_line);
    public final o.d_2 recyclerView$delegate = AppUtilsKt.viewBindingDelegate(this, R.id.daycare_program_list);
    public final o.d_2 emptyView$delegate = AppUtilsKt.viewBindingDelegate(this, R.id.daycare_program_empty);


    /**
     * The binder is given the same list as the adapter and uses it to find the last row.
     */
    public final MultiTypeAdapter<ProgramVO> buildProgramAdapter(final List<ProgramVO> items) {
        MultiTypeAdapter<ProgramVO> adapter =
            new MultiTypeAdapter<>(R.layout.daycare_program_list_item, items, new ProgramItemBinder(items));

        ProgramItemClickHandler clickHandler = new ProgramItemClickHandler();
        j.e(clickHandler, "listener");
        adapter.bindAction = clickHandler;

        return adapter;
    }

    // An empty query appends a blank item to a non-empty list; otherwise the names are filtered.
    public final List<ProgramVO> filterPrograms(String query) {
        ProgramItemViewModel sharedViewModel = this.getSharedViewModel();
        Resource resource = sharedViewModel.programs.d();
        List<ProgramVO> list;
        if (resource == null) {
            list = null;
        } else {
            list = (List<ProgramVO>) resource.data;
        }
        List<ProgramVO> programList = list;
        // This branch is taken when no resource or no data has been loaded yet.
        if (programList == null) {
            return o.m.k_2.g;
        }
        // An empty query on an empty list returns that list unchanged.
        if (j.a(query, "")) {
            if (!programList.isEmpty()) {
                programList = o.m.h.u(programList, new ProgramVO(null, null,
                    null, null, 0, null, null, 0,
                    0, 0, null, null, 0, null, null, null,
                    null, 131071, null));
            }
        } else {
            // Matches keep their original order.
            List<ProgramVO> filteredList = new ArrayList<>();
            for (ProgramVO item : programList) {
                ProgramVO program = item;
                String name = program.getName();
                if (o.v.e.b(name, query, true)) {
                    filteredList.add(item);
                }
            }
            programList = filteredList;
        }

        return programList;
    }

    /**
     * The refresh indicator is turned on before the new date is published to selectedDate.
     */
    public final void setDate(Calendar date) {
        j.e(date, "calendar");
        setRefreshing(true);
        d.s.b.r_2 owner = g();
        // The keyboard is hidden only when a host is present.
        if (owner != null) {
            AppUtilsKt.hideKeyboard(owner);
        }
        getSharedViewModel().selectedDate.j(date);
    }

    /**
     * message is a string resource id. The list and the empty text are always shown in opposite
     * states.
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
            if (swipe.k != refreshing) {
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
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        return inflater.inflate(R.layout.daycare_fragment_program_item, container, false);
    }

    /**
     * The indicator is switched on directly at first, without the change check in setRefreshing.
     */
    @Override
    public void o0(View view, Bundle savedInstanceState) {
        j.e(view, "view");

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
            swipeRefreshLayout3.setRefreshing(true);
        }

        RecyclerView recyclerView = this.getRecyclerView();
        if (recyclerView != null) {
            recyclerView.setOnScrollChangeListener(new ScrollListener(this));
        }

        // The observers are attached before arg_date is applied, so the date set just below
        // reaches DateObserver.
        getSharedViewModel().selectedDate.f(G(), new DateObserver(this));
        getSharedViewModel().programs.f(G(), new StateObserver(this));
        getSharedViewModel().dateText.f(G(), new SearchQueryObserver(this));


        Bundle arguments = this.m_3;
        Serializable value = arguments == null ? null : arguments.getSerializable("arg_date");
        // Any missing or non-Calendar argument leaves the date unset.
        Calendar date = (value instanceof Calendar) ? (Calendar) value : null;
        if (date != null) {
            this.setDate(date);
        }

        DaycareTabsViewModel tabsViewModel = (DaycareTabsViewModel) tabViewModel.getValue();
        tabsViewModel.tabBarVisible.f(G(), new SearchModeObserver(this));
    }


    public static final class ProgramListFragmentHostProvider extends o.q.b.k_2 implements o.q.a.a {

        public final d.s.b.m_2 fragment;

        public ProgramListFragmentHostProvider(d.s.b.m_2 fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object b() {
            return fragment;
        }
    }

    public static final class ProgramListViewModelStoreProvider extends o.q.b.k_2 implements o.q.a.a {

        public final o.q.a.a hostProvider;

        public ProgramListViewModelStoreProvider(o.q.a.a hostProvider) {
            super(0);
            this.hostProvider = hostProvider;
        }

        @Override
        public Object b() {
            s0 owner = ((t0) hostProvider.b()).n();
            j.d(owner, "ownerProducer().viewModelStore");
            return owner;
        }
    }

    private final class TabBarViewModelProvider extends o.q.b.k_2 implements o.q.a.a {

        public TabBarViewModelProvider() {
            super(0);
        }

        @Override
        public Object b() {
            return (DaycareTabsViewModel) new r0(ProgramListFragment.this.w0()).a(DaycareTabsViewModel.class);
        }
    }

    /**
     * Fills one program row. The colours, icons and backgrounds depend on the program's process
     * status.
     */
    private final class ProgramItemBinder extends o.q.b.k_2 implements o.q.a.q_2 {

        private final List<ProgramVO> items;

        public ProgramItemBinder(List<ProgramVO> items) {
            super(3);
            this.items = items;
        }

        @Override
        public Object l(Object v, Object vo, Object p) {
            View itemView = (View) v;
            ProgramVO program = (ProgramVO) vo;
            int position = ((Number) p).intValue();
            j.e(itemView, "$this$$receiver");
            j.e(program, "program");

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
                // A null facility name, or one for which o.v.e.p returns true, removes the
                // location row with GONE.
                boolean isEmpty = facilityName == null || o.v.e.p(facilityName);
                location.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }

            TextView address = (TextView) AppUtilsKt.findTypedView(itemView, R.id.program_address);
            if (address != null) {
                address.setText(program.getFacilityName());
            }

            View progress = AppUtilsKt.findTypedView(itemView, R.id.program_progress);
            if (progress != null) {
                ProgramProcessStatus[] allowed = new ProgramProcessStatus[] {
                    ProgramProcessStatus.IN_PROGRESS,
                    ProgramProcessStatus.UPCOMING
                };

                // IN_PROGRESS and UPCOMING always show progress. Any other status shows it only
                // when the selected date passes isBeforeToday, and a null date hides it.
                boolean dateValid = true;
                boolean needsProgress = o.m.h.q(allowed).contains(program.getProcessStatusType());
                if (!needsProgress) {
                    ProgramItemViewModel viewModel = getSharedViewModel();
                    Calendar date = viewModel.selectedDate.d();
                    dateValid = date == null ? false : AppUtilsKt.isBeforeToday(date.getTime());
                }

                progress.setVisibility(dateValid ? View.VISIBLE : View.GONE);
            }

            TextView progressText = (TextView) AppUtilsKt.findTypedView(itemView, R.id.program_progress_value);
            AttendanceVO attendance = program.getAttendance();

            // The bar's maximum is the registration count and its progress is the check-in count.
            // For example, 3 check-ins of 10 registrations fill it 30% and read "3/10".
            ProgressBar progressBar = (ProgressBar) AppUtilsKt.findTypedView(itemView, R.id.program_progress_bar);
            if (progressBar != null) {
                progressBar.setMax(attendance.getRegistrationCount());
                progressBar.setProgress(attendance.getCheckinCount());
            }

            if (progressText != null) {
                progressText.setText(attendance.getCheckinCount() + "/" + attendance.getRegistrationCount());
            }

            // INVISIBLE rather than GONE keeps the connector's space, so every row keeps the same
            // alignment.
            View timelineTop = AppUtilsKt.findTypedView(itemView, R.id.program_timeline_top);
            if (timelineTop != null) {
                timelineTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            }

            View timelineBottom = AppUtilsKt.findTypedView(itemView, R.id.program_timeline_bottom);
            if (timelineBottom != null) {
                // The last index comes from the list given at construction, not from whatever the
                // adapter holds later.
                timelineBottom.setVisibility(position == o.m.h.l(items) ? View.INVISIBLE : View.VISIBLE);
            }

            View information = AppUtilsKt.findTypedView(itemView, R.id.program_information);
            if (information != null) {
                ProgramProcessStatus current = program.getProcessStatusType();
                // UNKNOWN rows hide the information view but keep its space. Clicks on them are
                // also ignored.
                boolean isUnknown = current == ProgramProcessStatus.UNKNOWN;
                information.setVisibility(isUnknown ? View.INVISIBLE : View.VISIBLE);
            }

            int progressState;
            int backgroundRes;
            int nextArr;
            int progressBack;
            int locationIconRes;
            int addrcolor;
            int progrcolor;

            // The cases depend on the ordinal values of ProgramProcessStatus. Reordering its
            // constants changes which styling each status gets.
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
                // Every status without its own case, including UNKNOWN, gets the neutral look.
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

            ProgressBar progressIndicator = (ProgressBar) AppUtilsKt.findTypedView(itemView, R.id.program_progress_bar);
            if (progressIndicator != null) {
                Context context = itemView.getContext();
                Object lock = d.l.c.a.a_4;
                Drawable drawable = d.l.c.a.c_2.b(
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

            // The program name and the address views both get the same status colour.
            Context addrContext = itemView.getContext();
            Object lock = d.l.c.a.a_4;
            int addressColor = d.l.c.a.d_2.a(addrContext, addrcolor);
            TextView addressText = (TextView) AppUtilsKt.findTypedView(itemView, R.id.program_content);
            if (addressText != null) {
                addressText.setTextColor(addressColor);
            }

            TextView contentText = (TextView) AppUtilsKt.findTypedView(itemView, R.id.program_address);
            if (contentText != null) {
                contentText.setTextColor(addressColor);
            }

            if (progressText != null) {
                int progressColor = d.l.c.a.d_2.a(itemView.getContext(), progrcolor);
                progressText.setTextColor(progressColor);
            }

            return o.l_2.a;
        }
    }

    /**
     * Opens ProgramDetailActivity for a tapped program. It uses only the view and the program
     * arguments.
     */
    private final class ProgramItemClickHandler extends o.q.b.k_2 implements o.q.a.q_2 {

        public ProgramItemClickHandler() {
            super(3);
        }

        @Override
        public Object l(Object o1, Object o2, Object o3) {
            View view = (View) o1;
            ProgramVO vo = (ProgramVO) o3;
            j.e(view, "$noName_0");
            j.e(vo, "vo");
            if (vo.getProcessStatusType() != ProgramProcessStatus.UNKNOWN) {
                // selectedDate must hold a value at this point, since date.getTime() cannot run on
                // null.
                Calendar date = getSharedViewModel().selectedDate.d();
                Context context = ProgramListFragment.this.x0();
                j.d(context, "requireContext()");
                j.c(date);
                Date d = date.getTime();
                j.d(d, "!!.time");
                j.e(context, "context");
                j.e(vo, "program");
                j.e(d, "date");
                // The program and the selected day go to the detail screen as "param_program" and
                // "param_date".
                context.startActivity(new Intent(context, ProgramDetailActivity.class)
                    .putExtra("param_program", vo)
                    .putExtra("param_date", d)
                );
            }
            return o.l_2.a;
        }
    }
}
