/*
 * Shows daycare programs in a date-paged ViewPager2 with a search bar, or a message in place of
 * the pager when ProgramsViewModel reports that required features are missing. The constructor
 * only prepares three lazies: the fragment-scoped ProgramsViewModel, the activity-scoped
 * DaycareTabsViewModel, and a CalendarPagerController built from the binding's pager. Because of
 * that, the controller lazy must not be read before onCreateView stores the binding. onCreateView
 * builds PagerBinding by hand, onViewCreated wires search, pager listeners and LiveData observers,
 * and onDestroyView clears the binding. The options menu opens the kiosk setup screen and is
 * enabled by the same feature check.
 */
package anc.feature.daycare.ui.fragment;

import anc.feature.daycare.view.kiosk.KioskProgramSetupActivity;
import anc.foundation.resources.widget.view.InputView;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.daycare.binding.FormLayoutBinding;
import app.daycare.binding.PagerBinding;
import app.daycare.programs.ClearSearchRunnable;
import app.daycare.programs.DateLabelObserver;
import app.daycare.programs.DatePickerClickListener;
import app.daycare.programs.DaycareTabsViewModel;
import app.daycare.programs.ProgramListResetter;
import app.daycare.programs.ProgramsDateSelectListener;
import app.daycare.programs.ProgramsPagerEnabler;
import app.daycare.programs.ProgramsTabBoolListener;
import app.daycare.programs.ProgramsTabShowAction;
import app.daycare.programs.ProgramsViewModel;
import app.daycare.programs.SettingsObserver;
import app.ui.CalendarPagerController;
import app.ui.list.CalendarFragmentAdapter;
import app.ui.list.CalendarStateAdapter;
import app.ui.search.SearchBarController;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Calendar;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.ProgramsQueryHandler;

public final class ProgramsFragment extends Fragment {
    public static final int INITIAL_VALUE = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView. Every read goes through checkNotNull, so
     * using it outside the view's lifetime throws.
     */
    public PagerBinding binding;
    public final Lazy viewModelLazy;
    public final Lazy tabsViewModelLazy;
    /**
     * The controller is created on first read and then cached for the whole fragment instance, so
     * it stays tied to the ViewPager2 of the binding that existed at that moment.
     */
    public final Lazy pagerControllerLazy;

    public ProgramsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store comes from this fragment through FragmentProvider and ViewModelStoreProvider,
        // and the creation extras also come from this fragment. The null factory producer leaves
        // the fragment's default factory in charge.
        this.viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProgramsViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, null);
        // Local classes capture ProgramsFragment.this. kotlin.LazyKt.lazy with no mode argument
        // synchronizes the first evaluation and then returns the cached result.
        final class ProgramViewModelFactory extends Lambda implements Function0 {
            @Override // o.q.a.Function0
            public Object invoke() {
                // Obtained from the object returned by requireActivity(), not from this fragment, so this
                // instance is not scoped to this fragment's store.
                return (DaycareTabsViewModel) new ViewModelProvider(ProgramsFragment.this.requireActivity()).get(DaycareTabsViewModel.class);
            }

            public ProgramViewModelFactory() {
                super(0);
            }
        }
        // Nothing is resolved until the first getValue, which must happen while the fragment is
        // attached, because requireActivity throws otherwise.
        this.tabsViewModelLazy = kotlin.LazyKt.lazy(new ProgramViewModelFactory());
        final class PagerHolderFactory extends Lambda implements Function0 {
            @Override // o.q.a.Function0
            public Object invoke() {
                PagerBinding pagerBinding = ProgramsFragment.this.binding;
                // Reading the controller lazy before onCreateView, or for the first time after
                // onDestroyView, fails at this check.
                Intrinsics.checkNotNull(pagerBinding);
                ViewPager2 viewPager2 = pagerBinding.viewPager;
                Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.programViewPager");
                return new CalendarPagerController(viewPager2);
            }

            public PagerHolderFactory() {
                super(0);
            }
        }
        this.pagerControllerLazy = kotlin.LazyKt.lazy(new PagerHolderFactory());
    }

    /**
     * Static accessor that reads the activity-scoped view model of the given fragment through its
     * lazy, creating the view model on the first call.
     */
    public static final DaycareTabsViewModel getTabsViewModel(ProgramsFragment fragment) {
        return (DaycareTabsViewModel) fragment.tabsViewModelLazy.getValue();
    }

    public final ProgramsViewModel getViewModel() {
        return (ProgramsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Builds a fresh CalendarFragmentAdapter around the given date, with a DateFragmentFactory for
     * that same date, so the page for this date gets the date argument. The controller keeps the
     * adapter in its field as well as on the ViewPager2. The pager then jumps to the adapter's
     * initial position. onViewCreated calls this with the view model's current date.
     */
    public final void setupPager(Calendar calendar) {
        CalendarPagerController calendarPagerController = (CalendarPagerController) this.pagerControllerLazy.getValue();
        CalendarFragmentAdapter adapter = new CalendarFragmentAdapter(this, calendar, new DateFragmentFactory(calendar));
        calendarPagerController.adapter = adapter;
        calendarPagerController.viewPager.setAdapter(adapter);
        ViewPager2 viewPager = calendarPagerController.viewPager;
        int initialPosition = adapter.initialPosition;
        // Jump to the page of the given date without animation
        if (viewPager.isFakeDragging()) {
            // ViewPager2.setCurrentItem would refuse the change during a fake drag in the same
            // way, so this makes that failure explicit before the jump.
            throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
        }
        viewPager.setCurrentItem(initialPosition, false);
    }

    @Override // d.s.b.Fragment
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(R.menu.daycare_programs_menu, menu);
        MenuItem findItem = menu.findItem(R.id.menu_kiosk);
        findItem.setEnabled(getViewModel().hasRequiredFeatures());
    }

    @Override // d.s.b.Fragment
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == R.id.menu_kiosk) {
            // requireActivity throws if the fragment is no longer attached.
            startActivity(new Intent(requireActivity(), KioskProgramSetupActivity.class));
        }
        return false;
    }

    @Override // d.s.b.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is inflated with getLayoutInflater(), and the passed inflater is only
        // null-checked. attachToRoot false leaves adding the view to the container to the
        // framework.
        View inflate = getLayoutInflater().inflate(R.layout.daycare_fragment_programs, viewGroup, false);
        int missingId = R.id.no_permission_view;
        TextView textView = (TextView) inflate.findViewById(R.id.no_permission_view);
        // break missingView leaves this block and lands on the throw that names the id in
        // missingId.
        missingView:
        if (textView != null) {
            missingId = R.id.program_search_bar;
            View findViewById = inflate.findViewById(R.id.program_search_bar);
            if (findViewById != null) {
                int missingSearchBarId = R.id.date_arrow;
                ImageView imageView = (ImageView) findViewById.findViewById(R.id.date_arrow);
                if (imageView != null) {
                    missingSearchBarId = R.id.date_picker_view;
                    LinearLayout linearLayout = (LinearLayout) findViewById.findViewById(R.id.date_picker_view);
                    if (linearLayout != null) {
                        missingSearchBarId = R.id.program_date;
                        TextView textView2 = (TextView) findViewById.findViewById(R.id.program_date);
                        if (textView2 != null) {
                            missingSearchBarId = R.id.query_edit_text;
                            InputView inputView = (InputView) findViewById.findViewById(R.id.query_edit_text);
                            if (inputView != null) {
                                missingSearchBarId = R.id.search_cancel_btn;
                                MaterialButton materialButton = (MaterialButton) findViewById.findViewById(R.id.search_cancel_btn);
                                if (materialButton != null) {
                                    missingSearchBarId = R.id.search_cancel_view;
                                    FrameLayout frameLayout = (FrameLayout) findViewById.findViewById(R.id.search_cancel_view);
                                    if (frameLayout != null) {
                                        missingSearchBarId = R.id.search_view;
                                        FrameLayout frameLayout2 = (FrameLayout) findViewById.findViewById(R.id.search_view);
                                        if (frameLayout2 != null) {
                                            // The eight search bar views are wrapped in their own
                                            // binding before the outer lookups continue. The
                                            // search bar root is cast to LinearLayout.
                                            FormLayoutBinding formLayoutBinding = new FormLayoutBinding((LinearLayout) findViewById, imageView, linearLayout, textView2, inputView, materialButton, frameLayout, frameLayout2);
                                            missingId = R.id.program_view_pager;
                                            ViewPager2 viewPager2 = (ViewPager2) inflate.findViewById(R.id.program_view_pager);
                                            if (viewPager2 != null) {
                                                missingId = R.id.search_bar_frame_layout;
                                                FrameLayout frameLayout3 = (FrameLayout) inflate.findViewById(R.id.search_bar_frame_layout);
                                                if (frameLayout3 != null) {
                                                    missingId = R.id.search_overlay;
                                                    View findViewById2 = inflate.findViewById(R.id.search_overlay);
                                                    if (findViewById2 != null) {
                                                        // The inflated root is cast to ConstraintLayout, so
                                                        // a layout with another root type fails here with
                                                        // ClassCastException.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                        PagerBinding pagerBinding = new PagerBinding(constraintLayout, textView, formLayoutBinding, viewPager2, frameLayout3, findViewById2);
                                                        this.binding = pagerBinding;
                                                        Intrinsics.checkNotNull(pagerBinding);
                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                                        return constraintLayout;
                                                    }
                                                }
                                            }
                                            // A missing view of the fragment layout itself is reported below
                                            break missingView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when a search bar child is missing. For example, if the date label is
                // absent, missingSearchBarId still holds R.id.program_date and that name goes into
                // the message.
                String resourceName = findViewById.getResources().getResourceName(missingSearchBarId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Reached when a view of the fragment layout itself is missing. getResourceName gives the
        // full package:type/name form of the id.
        String resourceName2 = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    @Override // d.s.b.Fragment
    public void onDestroyView() {
        // The binding is dropped after super so the old views can be collected. Any later use of
        // binding fails at its null checks.
        super.onDestroyView();
        this.binding = null;
    }

    @Override // d.s.b.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Read once, so the same value decides both the search bar branch and the early return
        // below.
        boolean hasRequiredFeatures = getViewModel().hasRequiredFeatures();
        if (hasRequiredFeatures) {
            PagerBinding pagerBinding = this.binding;
            Intrinsics.checkNotNull(pagerBinding);
            LinearLayout linearLayout = pagerBinding.pagerItem.root;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.programSearchBar.root");
            Intrinsics.checkNotNullParameter(linearLayout, "root");
            PagerBinding pagerBinding2 = this.binding;
            Intrinsics.checkNotNull(pagerBinding2);
            InputView inputView = pagerBinding2.pagerItem.inputField;
            Intrinsics.checkNotNullExpressionValue(inputView, "binding.programSearchBar.queryEditText");
            Intrinsics.checkNotNullParameter(inputView, "inputView");
            PagerBinding pagerBinding3 = this.binding;
            Intrinsics.checkNotNull(pagerBinding3);
            View view2 = pagerBinding3.divider;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.searchOverlay");
            Intrinsics.checkNotNullParameter(view2, "overlapView");
            PagerBinding pagerBinding4 = this.binding;
            Intrinsics.checkNotNull(pagerBinding4);
            FrameLayout frameLayout = pagerBinding4.pagerItem.formContainer;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.programSearchBar.searchCancelView");
            Intrinsics.checkNotNullParameter(frameLayout, "cancelView");
            PagerBinding pagerBinding5 = this.binding;
            Intrinsics.checkNotNull(pagerBinding5);
            MaterialButton materialButton = pagerBinding5.pagerItem.submitButton;
            Intrinsics.checkNotNullExpressionValue(materialButton, "binding.programSearchBar.searchCancelBtn");
            Intrinsics.checkNotNullParameter(materialButton, "cancelButton");
            ProgramsTabBoolListener programsTabBoolListener = new ProgramsTabBoolListener(this);
            Intrinsics.checkNotNullParameter(programsTabBoolListener, "beginBehavior");
            // The two ProgramsQueryHandler instances differ only in their first argument, 0 or 1.
            // The labels checked here tie 0 to query changes and 1 to completion.
            ProgramsQueryHandler programsQueryHandler = new ProgramsQueryHandler(0, this);
            Intrinsics.checkNotNullParameter(programsQueryHandler, "queryChangeBehavior");
            ProgramsQueryHandler programsQueryHandler2 = new ProgramsQueryHandler(1, this);
            Intrinsics.checkNotNullParameter(programsQueryHandler2, "doneBehavior");
            ProgramsTabShowAction programsTabShowAction = new ProgramsTabShowAction(this);
            Intrinsics.checkNotNullParameter(programsTabShowAction, "cancelBehavior");
            ProgramsPagerEnabler programsPagerEnabler = new ProgramsPagerEnabler(this);
            Intrinsics.checkNotNullParameter(programsPagerEnabler, "modeChangeBehavior");
            // The views are passed as the search bar root, its input field, the binding's divider
            // view, the submit button and the form container, each checked above under its own
            // label. Each of the five behaviour objects receives this fragment.
            new SearchBarController(linearLayout, inputView, view2, materialButton, frameLayout, programsTabBoolListener, programsQueryHandler2, programsQueryHandler, programsTabShowAction, true, programsPagerEnabler);
        } else {
            PagerBinding pagerBinding6 = this.binding;
            Intrinsics.checkNotNull(pagerBinding6);
            // Without features, the search bar root and four of its child views are each disabled,
            // because disabling a parent does not disable its children.
            pagerBinding6.pagerItem.root.setEnabled(false);
            PagerBinding pagerBinding7 = this.binding;
            Intrinsics.checkNotNull(pagerBinding7);
            pagerBinding7.pagerItem.bottomBar.setEnabled(false);
            PagerBinding pagerBinding8 = this.binding;
            Intrinsics.checkNotNull(pagerBinding8);
            pagerBinding8.pagerItem.titleText.setEnabled(false);
            PagerBinding pagerBinding9 = this.binding;
            Intrinsics.checkNotNull(pagerBinding9);
            pagerBinding9.pagerItem.inputField.setEnabled(false);
            PagerBinding pagerBinding10 = this.binding;
            Intrinsics.checkNotNull(pagerBinding10);
            pagerBinding10.pagerItem.icon.setEnabled(false);
        }
        // The cast requires the host to be an AppCompatActivity. getSupportActionBar can return
        // null when the activity has no action bar, hence the check.
        ActionBar y = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (y != null) {
            y.setTitle(R.string.daycare_title_program);
        }
        // Needed for onCreateOptionsMenu to run. It is called in both branches, so the kiosk item
        // appears either way and is disabled when features are missing.
        setHasOptionsMenu(true);
        if (!hasRequiredFeatures) {
            PagerBinding pagerBinding11 = this.binding;
            Intrinsics.checkNotNull(pagerBinding11);
            // Returning here leaves the pager without an adapter and registers no observers.
            pagerBinding11.titleText.setVisibility(View.VISIBLE);
            return;
        }
        PagerBinding pagerBinding12 = this.binding;
        Intrinsics.checkNotNull(pagerBinding12);
        pagerBinding12.pagerItem.bottomBar.setOnClickListener(new DatePickerClickListener(this));
        // First read of the pager controller lazy, which is safe because onCreateView has already
        // stored the binding.
        CalendarPagerController calendarPagerController = (CalendarPagerController) this.pagerControllerLazy.getValue();
        ProgramsDateSelectListener programsDateSelectListener = new ProgramsDateSelectListener(this);
        Objects.requireNonNull(calendarPagerController);
        Intrinsics.checkNotNullParameter(programsDateSelectListener, "listener");
        // Both controller listeners are assigned before setupPager installs the adapter and moves
        // to the initial page. ProgramListResetter is a single shared instance.
        calendarPagerController.onDateSelected = programsDateSelectListener;
        ProgramListResetter programListResetter = ProgramListResetter.INSTANCE;
        Intrinsics.checkNotNullParameter(programListResetter, "listener");
        calendarPagerController.onPageChanged = programListResetter;
        // The calendar LiveData must already hold a value when the view is created, because a null
        // value fails checkNotNull here.
        Calendar calendar = getViewModel().getCalendar().getValue();
        Intrinsics.checkNotNull(calendar);
        setupPager(calendar);
        // Both observers use the view lifecycle owner, so they stop when the view is destroyed and
        // are registered again for each new view.
        getViewModel().getCalendar().observe(getViewLifecycleOwner(), new DateLabelObserver(this));
        getViewModel().getSettings().observe(getViewLifecycleOwner(), new SettingsObserver(this));
        PagerBinding pagerBinding13 = this.binding;
        Intrinsics.checkNotNull(pagerBinding13);
        // Posting to the root view defers ClearSearchRunnable to the main thread's queue, so it
        // runs after the setup above has finished.
        pagerBinding13.rootLayout.post(new ClearSearchRunnable(this));
    }
}
