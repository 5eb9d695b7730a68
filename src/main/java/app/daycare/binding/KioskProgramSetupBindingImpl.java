/*
 * Keeps the kiosk program setup screen in step with its sources. Setters and LiveData callbacks
 * only set bits and request a rebind. executeBindings later reads the bits once, re-reads and
 * re-registers the affected LiveData, and writes only the matching views. The constructor takes
 * its views by slot index from the array mapBindings fills and schedules a full first pass. Click
 * and refresh stubs forward to whichever activity was bound last. actionText reports through
 * mCallback1 to this binding as host. Setters may run in any order, and each source's views stay
 * cleared until its setter has run.
 */
package app.daycare.binding;

import anc.feature.daycare.repository.domain.kiosk.RespKioskProgram;
import anc.feature.daycare.view.kiosk.KioskProgramSetupActivity;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.daycare.kiosk.filter.CenterFilterViewModel;
import app.daycare.kiosk.filter.FacilityFilterViewModel;
import app.daycare.kiosk.filter.FilterSelectionViewModel;
import app.daycare.kiosk.filter.KioskProgramSetupViewModel;
import app.daycare.ui.checkin.click.CheckInClickListener;
import app.kiosk.filter.CheckableItem;
import app.livedata.ValueLiveData;
import app.ui.list.BindingAdapter;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the kiosk program setup layout to five sources: a facility filter model, a center filter
 * model, a filter selection model, the activity and the setup view model. Each change sets a bit
 * in mDirtyFlags. executeBindings then refreshes only the views whose masks overlap those bits.
 */
public class KioskProgramSetupBindingImpl extends KioskProgramSetupBinding implements CheckInClickListener.Host {

    /**
     * Maps the layout ids of views with no bound expressions to their slots in the bindings array.
     * These are slots 16 to 20, after the slots 0 to 15 used by bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every slot here must match the index the private constructor reads. Slot 20 feeds the
        // fourth base argument, 19 the filter layout, 18 the toolbar, 17 the app bar layout and 16
        // the search bar.
        sViewsWithIds.put(R.id.program_search_bar, 16);
        sViewsWithIds.put(R.id.toolbar_layout, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.filter, 19);
        sViewsWithIds.put(R.id.data_container, 20);
    }
    // views
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Like rootLayout, these two views are held here rather than by the base class. They are
     * filled from slots 14 and 15 after super returns.
     */
    @androidx.annotation.NonNull
    public final FrameLayout programsLayout;
    @androidx.annotation.NonNull
    public final TextView selectAllText;
    // listener
    public RefreshListener mRefreshListenerOnRefreshAndroidXSwipeRefreshLayoutOnRefreshListener;
    /**
     * Null until the first pass with a non-null activity creates them. After that, each stub lives
     * as long as the binding and is only re-pointed.
     */
    public DateRangeFilterListener mDateRangeFilterListenerOnClickAndroidViewViewOnClickListener;
    public NextClickListener mNextClickListenerOnClickAndroidViewViewOnClickListener;
    public FacilityFilterListener mFacilityFilterListenerOnClickAndroidViewViewOnClickListener;
    public SelectAllListener mSelectAllListenerOnClickAndroidViewViewOnClickListener;
    public CenterFilterListener mCenterFilterListenerOnClickAndroidViewViewOnClickListener;
    // callbacks
    public final View.OnClickListener mCallback1;

    /**
     * The count 21 covers slots 0 to 20, which the private constructor reads from the bindings
     * array.
     */
    public KioskProgramSetupBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Passing null for the include table means the search bar is not bound as an include. Its
        // root view is captured by id into slot 16 and bound separately in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    /**
     * 11 is the number of LiveData slots, ids 0 to 10, matching the cases in onFieldChange. The
     * included search bar binding is null when slot 16 holds no view.
     */
    private KioskProgramSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base class expects, so a layout with a different view
        // type at that index fails here with a ClassCastException.
        super(bindingComponent, root, 11
            , (TextView) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[20]
            , (RecyclerView) bindings[12]
            , (RelativeLayout) bindings[13]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[3]
            , bindings[16] != null ? SearchBarBinding.bind((View) bindings[16]) : null
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[2]
            , (SwipeRefreshLayout) bindings[11]
            , (Toolbar) bindings[18]
            , (AppBarLayout) bindings[17]
            );
        // Each bound view has its tag reset to null once it is captured.
        this.actionText.setTag(null);
        this.backText.setTag(null);
        this.centerFilterText.setTag(null);
        this.itemList.setTag(null);
        this.errorPanel.setTag(null);
        this.listContainer.setTag(null);
        this.errorTitle.setTag(null);
        // rootLayout, programsLayout and selectAllText are assigned only after super, because only
        // this class declares them. The base class has already stored every other captured view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.programsLayout = (FrameLayout) bindings[14];
        this.programsLayout.setTag(null);
        this.selectAllText = (TextView) bindings[15];
        this.selectAllText.setTag(null);
        this.messageText.setTag(null);
        this.dateRangeFilter.setTag(null);
        this.dateRangeFilterText.setTag(null);
        this.selectionBar.setTag(null);
        this.selectedCountText.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new CheckInClickListener(this, 1);
        // Bit 0x10000 is part of every mask in executeBindings, so the first pass writes every
        // view. Assigning it replaces the all-ones field initializer.
        synchronized(this) {
            mDirtyFlags = 0x10000L;
        }
        // The first pass is scheduled before any setter runs, so views start from null sources:
        // null text, no listeners, no adapter.
        requestRebind();
    }

    /** Sets a bound variable by its binding id (the ids the setters notify). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A wrong object type for a known id throws ClassCastException. Each branch goes through
        // the setter, so it sets the same dirty bit and schedules the same rebind as a direct
        // call.
        if (15 == variableId) {
            setListener((FacilityFilterViewModel) variable);
        } else if (1 == variableId) {
            setActivity((KioskProgramSetupActivity) variable);
        } else if (34 == variableId) {
            // Id 34 is the presenter. The ids do not follow field order, so each branch must stay
            // paired with the setter that notifies the same id.
            setPresenter((KioskProgramSetupViewModel) variable);
        } else if (9 == variableId) {
            setStepHandler((CenterFilterViewModel) variable);
        } else if (14 == variableId) {
            setCallbacks((FilterSelectionViewModel) variable);
        } else {
            // No setter runs, so no bit is set and no rebind is requested. The caller learns the
            // layout declares no variable with this id.
            return false;
        }
        return true;
    }

    /** Marks every binding dirty (the full pass the constructor starts with) and rebinds. */
    @Override
    public void invalidateAll() {
        // Replacing the bits instead of OR-ing them loses nothing, because 0x10000 is part of
        // every mask in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x10000L;
        }
        // Schedules one pass. If a pass is already pending, that pass picks up the full-pass bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one for a LiveData change that has not been
        // applied yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each setter stores its source and sets its own bit: listener 0x800, step handler 0x1000,
     * callbacks 0x2000, activity 0x4000, presenter 0x8000. It then notifies under a fixed property
     * id and schedules a rebind, where the LiveData it exposes is registered again.
     */
    @Override
    public void setListener(@androidx.annotation.Nullable FacilityFilterViewModel Listener) {
        this.listener = Listener;
        // The bit is set under the lock because executeBindings reads and clears mDirtyFlags under
        // the same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Property id 15 is the same id setVariable maps to the listener, so observers of this
        // binding learn which variable changed.
        notifyPropertyChanged(15);
        // Requests made before the pass runs collapse into one, so setting all five sources in a
        // row produces a single executeBindings carrying all five bits.
        super.requestRebind();
    }
    @Override
    public void setActivity(@androidx.annotation.Nullable KioskProgramSetupActivity Activity) {
        // The activity is held until replaced. Setting null is how the seven handlers and the
        // adapter get detached on the next pass.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@androidx.annotation.Nullable KioskProgramSetupViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // 0x8000 is part of every presenter LiveData mask, so a new presenter re-reads and
            // re-registers each LiveData it exposes.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setStepHandler(@androidx.annotation.Nullable CenterFilterViewModel StepHandler) {
        this.stepHandler = StepHandler;
        synchronized(this) {
            // 0x1000 reaches the title and hasNoCenter blocks, and through them centerFilterText
            // and backText.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCallbacks(@androidx.annotation.Nullable FilterSelectionViewModel Callbacks) {
        this.callbacks = Callbacks;
        synchronized(this) {
            // 0x2000 reaches only the block that writes dateRangeFilterText.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Routes a change from LiveData slot n to its handler, which sets bit 1 << n. For example,
     * slot 6 (hasNoCenter) sets 0x40. Returning true asks the base class to rebind, and unknown
     * slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts are unchecked. Each case number equals the slot that executeBindings passes to
        // updateLiveDataRegistration for that LiveData, so the cast types follow those
        // registrations.
        switch (localFieldId) {
            case 0 :
                return onChangeStepHandlerTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangePresenterContentState((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePresenterSelectedCount((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeListenerTitle((LiveData<String>) object, fieldId);
            case 4 :
                return onChangePresenterContentEnabled((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangePresenterSwipeEnabled((LiveData<Boolean>) object, fieldId);
            case 6 :
                // Slot 6 alone is typed ValueLiveData, matching stepHandler.hasNoCenter as
                // registered in executeBindings.
                return onChangeStepHandlerHasNoCenter((ValueLiveData) object, fieldId);
            case 7 :
                return onChangePresenterHasSelection((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangePresenterHasPrograms((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeCallbacksTitle((LiveData<String>) object, fieldId);
            case 10 :
                return onChangePresenterAllSelected((LiveData<Boolean>) object, fieldId);
        }
        // An unknown slot leaves the bits unchanged and requests no rebind.
        return false;
    }
    // field id 0 means that all properties of the observed object changed
    private boolean onChangeStepHandlerTitle(LiveData<String> StepHandlerTitle, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterContentState(LiveData<Boolean> PresenterContentState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterSelectedCount(LiveData<Integer> PresenterSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerTitle(LiveData<String> ListenerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterContentEnabled(LiveData<Boolean> PresenterContentEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterSwipeEnabled(LiveData<Boolean> PresenterSwipeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepHandlerHasNoCenter(ValueLiveData StepHandlerHasNoCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterHasSelection(LiveData<Boolean> PresenterHasSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterHasPrograms(LiveData<Boolean> PresenterHasPrograms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallbacksTitle(LiveData<String> CallbacksTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterAllSelected(LiveData<Boolean> PresenterAllSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x400 are LiveData slots 0 to 10, bits 0x800 to 0x8000 are the five setters, and
     * 0x10000 is the full pass. A block runs when its mask overlaps the snapshot. For example,
     * 0x10808 is full pass | listener set | listener title changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets a
        // fresh bit and triggers another pass instead of being wiped out.
        synchronized(this) {
            // A snapshot of zero reaches no block below and writes no view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The sources are read once, so the whole pass works from one set even if a setter runs
        // meanwhile.
        FacilityFilterViewModel listener = this.listener;
        CenterFilterViewModel stepHandler = this.stepHandler;
        FilterSelectionViewModel callbacks = this.callbacks;
        KioskProgramSetupActivity activity = this.activity;
        KioskProgramSetupViewModel presenter = this.presenter;

        String listenerTitleGetValue;
        if ((dirtyFlags & 0x10808L) != 0) {
            LiveData listenerTitle;
            if (listener != null) {
                listenerTitle = listener.title;
            } else {
                listenerTitle = null;
            }
            // Registering again on each matching pass moves observation to the current listener's
            // title, or drops it when listener is null. In that case errorTitle gets null text.
            updateLiveDataRegistration(3, listenerTitle);
            if (listenerTitle != null) {
                // getValue returns the stored value whether or not an observer is active, so the
                // first pass already sees a title set earlier.
                listenerTitleGetValue = (String) listenerTitle.getValue();
            } else {
                listenerTitleGetValue = null;
            }
        } else {
            listenerTitleGetValue = null;
        }

        boolean stepHandlerHasNoCenterGetValue;
        Drawable stepHandlerHasNoCenterDrawable;
        String stepHandlerTitleGetValue;
        // The outer mask 0x11041 is the union of the title mask 0x11001 and the hasNoCenter mask
        // 0x11040.
        if ((dirtyFlags & 0x11041L) != 0) {
            // Mask 0x11001 means the full pass, the step handler being set (0x1000) or
            // stepHandler.title changing (slot 0, bit 0x1).
            if ((dirtyFlags & 0x11001L) != 0) {
                LiveData<String> stepHandlerTitle;
                if (stepHandler != null) {
                    stepHandlerTitle = stepHandler.title;
                } else {
                    stepHandlerTitle = null;
                }
                // Slot 0 matches onFieldChange case 0. A later title change therefore sets only
                // 0x1, which reruns this block and the centerFilterText write and nothing else.
                updateLiveDataRegistration(0, stepHandlerTitle);
                if (stepHandlerTitle != null) {
                    stepHandlerTitleGetValue = stepHandlerTitle.getValue();
                } else {
                    stepHandlerTitleGetValue = null;
                }
            } else {
                stepHandlerTitleGetValue = null;
            }
            long hasNoCenterFlags = dirtyFlags & 0x11040L;
            // Mask 0x11040 means the full pass, the step handler being set, or hasNoCenter
            // changing (slot 6, bit 0x40).
            if (hasNoCenterFlags != 0) {
                LiveData stepHandlerHasNoCenter;
                if (stepHandler != null) {
                    stepHandlerHasNoCenter = stepHandler.hasNoCenter;
                } else {
                    stepHandlerHasNoCenter = null;
                }
                // Registering in slot 6 makes a hasNoCenter change arrive as onFieldChange case 6.
                updateLiveDataRegistration(6, stepHandlerHasNoCenter);
                // A null holder or an unset value unboxes to false, so backText starts disabled
                // with the disabled background.
                stepHandlerHasNoCenterGetValue = ViewDataBinding.safeUnbox(stepHandlerHasNoCenter != null ? (Boolean) stepHandlerHasNoCenter.getValue() : null);
                if (hasNoCenterFlags != 0) {
                    dirtyFlags |= stepHandlerHasNoCenterGetValue ? 67108864L : 33554432L;
                }
                // The drawables resolve against backText's context, so its theme decides how they
                // look.
                stepHandlerHasNoCenterDrawable = stepHandlerHasNoCenterGetValue
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(backText.getContext(), R.drawable.daycare_bg_cut_right_normal)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(backText.getContext(), R.drawable.daycare_bg_cut_right_disabled);
            } else {
                stepHandlerHasNoCenterGetValue = false;
                stepHandlerHasNoCenterDrawable = null;
            }
        } else {
            stepHandlerHasNoCenterGetValue = false;
            stepHandlerHasNoCenterDrawable = null;
            stepHandlerTitleGetValue = null;
        }

        String callbacksTitleGetValue;
        // Mask 0x12200 means the full pass, callbacks being set (0x2000) or callbacks.title
        // changing (slot 9, bit 0x200). Only dateRangeFilterText uses the result.
        if ((dirtyFlags & 0x12200L) != 0) {
            LiveData callbacksTitle;
            if (callbacks != null) {
                callbacksTitle = callbacks.title;
            } else {
                callbacksTitle = null;
            }
            // Slot 9 matches onFieldChange case 9. A null callbacks empties the slot and leaves
            // dateRangeFilterText with null text.
            updateLiveDataRegistration(9, callbacksTitle);
            if (callbacksTitle != null) {
                callbacksTitleGetValue = (String) callbacksTitle.getValue();
            } else {
                callbacksTitleGetValue = null;
            }
        } else {
            callbacksTitleGetValue = null;
        }

        CenterFilterListener activityOnCenterFilterClicked;
        SelectAllListener activityOnSelectUnSelectAllClicked;
        RefreshListener activityRequestPrograms;
        NextClickListener activityOnNextBtnClicked;
        DateRangeFilterListener activityOnDateRangeFilterClicked;
        FacilityFilterListener activityOnFacilityFilterClicked;
        BindingAdapter<CheckableItem<RespKioskProgram>, KioskProgramCardBinding> activityListAdapter;
        // With no activity, every listener and the adapter stay null. The views below are then
        // cleared rather than left with earlier handlers.
        if ((dirtyFlags & 0x14000L) != 0 && activity != null) {
            // Each stub is created once and reused; only its value is pointed at the current
            // activity. Rebinds therefore keep the same listener objects attached.
            activityOnCenterFilterClicked = mCenterFilterListenerOnClickAndroidViewViewOnClickListener;
            if (activityOnCenterFilterClicked == null) {
                activityOnCenterFilterClicked = new CenterFilterListener();
                mCenterFilterListenerOnClickAndroidViewViewOnClickListener = activityOnCenterFilterClicked;
            }
            activityOnCenterFilterClicked.value = activity;
            activityOnSelectUnSelectAllClicked = mSelectAllListenerOnClickAndroidViewViewOnClickListener;
            if (activityOnSelectUnSelectAllClicked == null) {
                activityOnSelectUnSelectAllClicked = new SelectAllListener();
                mSelectAllListenerOnClickAndroidViewViewOnClickListener = activityOnSelectUnSelectAllClicked;
            }
            activityOnSelectUnSelectAllClicked.value = activity;
            activityRequestPrograms = mRefreshListenerOnRefreshAndroidXSwipeRefreshLayoutOnRefreshListener;
            if (activityRequestPrograms == null) {
                activityRequestPrograms = new RefreshListener();
                mRefreshListenerOnRefreshAndroidXSwipeRefreshLayoutOnRefreshListener = activityRequestPrograms;
            }
            activityRequestPrograms.value = activity;
            activityOnNextBtnClicked = mNextClickListenerOnClickAndroidViewViewOnClickListener;
            if (activityOnNextBtnClicked == null) {
                activityOnNextBtnClicked = new NextClickListener();
                mNextClickListenerOnClickAndroidViewViewOnClickListener = activityOnNextBtnClicked;
            }
            activityOnNextBtnClicked.value = activity;
            activityOnDateRangeFilterClicked = mDateRangeFilterListenerOnClickAndroidViewViewOnClickListener;
            if (activityOnDateRangeFilterClicked == null) {
                activityOnDateRangeFilterClicked = new DateRangeFilterListener();
                mDateRangeFilterListenerOnClickAndroidViewViewOnClickListener = activityOnDateRangeFilterClicked;
            }
            activityOnDateRangeFilterClicked.value = activity;
            activityOnFacilityFilterClicked = mFacilityFilterListenerOnClickAndroidViewViewOnClickListener;
            if (activityOnFacilityFilterClicked == null) {
                activityOnFacilityFilterClicked = new FacilityFilterListener();
                mFacilityFilterListenerOnClickAndroidViewViewOnClickListener = activityOnFacilityFilterClicked;
            }
            activityOnFacilityFilterClicked.value = activity;
            // getListAdapter is called again on every pass where the activity bit or the full-pass
            // bit is set.
            activityListAdapter = activity.getListAdapter();
        } else {
            // This branch also covers passes where only other bits are set. Those nulls are not
            // written, because the write block below checks the same 0x14000 mask.
            activityOnDateRangeFilterClicked = null;
            activityOnFacilityFilterClicked = null;
            activityListAdapter = null;
            activityOnCenterFilterClicked = null;
            activityOnSelectUnSelectAllClicked = null;
            activityRequestPrograms = null;
            activityOnNextBtnClicked = null;
        }

        boolean presenterContentStateGetValue;
        boolean presenterHasSelectionGetValue;
        int presenterHasSelectionColor;
        int presenterContentStateColor;
        String presenterSelectedCountToString;
        int presenterContentEnabledViewVISIBLEViewGONE;
        int presenterSwipeEnabledViewVISIBLEViewGONE;
        String presenterAllSelectedText;
        int presenterHasProgramsViewVISIBLEViewGONE;
        // 0x185b6 is the union of the six presenter masks below. Each of those includes 0x8000
        // (presenter set) and 0x10000 (full pass).
        if ((dirtyFlags & 0x185b6L) != 0) {
            // Mask 0x18002 means the full pass, the presenter being set, or contentLoading
            // changing (slot 1, bit 0x2).
            long contentStateFlags = dirtyFlags & 0x18002L;
            if (contentStateFlags != 0) {
                LiveData presenterContentState;
                if (presenter != null) {
                    presenterContentState = presenter.contentLoading;
                } else {
                    presenterContentState = null;
                }
                updateLiveDataRegistration(1, presenterContentState);
                // contentLoading drives two views. True gives the half-transparent select-all color
                // and turns refreshing on. False or no value gives plain text_blue and turns
                // refreshing off.
                presenterContentStateGetValue = ViewDataBinding.safeUnbox(presenterContentState != null ? (Boolean) presenterContentState.getValue() : null);
                if (contentStateFlags != 0) {
                    dirtyFlags |= presenterContentStateGetValue ? 262144L : 131072L;
                }
                if (presenterContentStateGetValue) {
                    // Colors are resolved through selectAllText's resources, so they follow that
                    // view's configuration.
                    presenterContentStateColor = ViewDataBinding.getColorFromResource(selectAllText, R.color.text_blue_tran_50);
                } else {
                    presenterContentStateColor = ViewDataBinding.getColorFromResource(selectAllText, R.color.text_blue);
                }
            } else {
                presenterContentStateColor = 0;
                presenterContentStateGetValue = false;
            }
            // Example: only selectedCount changes, so onFieldChange case 2 sets 0x4 and the pass
            // sees just 0x4. The outer presenter check passes, this block alone runs, and
            // selectedCountText alone is written.
            if ((dirtyFlags & 0x18004L) != 0) {
                LiveData presenterSelectedCount;
                if (presenter != null) {
                    presenterSelectedCount = presenter.selectedCount;
                } else {
                    presenterSelectedCount = null;
                }
                updateLiveDataRegistration(2, presenterSelectedCount);
                Integer presenterSelectedCountGetValue;
                if (presenterSelectedCount != null) {
                    presenterSelectedCountGetValue = (Integer) presenterSelectedCount.getValue();
                } else {
                    presenterSelectedCountGetValue = null;
                }
                // A null count leaves selectedCountText with null text rather than a number.
                if (presenterSelectedCountGetValue != null) {
                    // An Integer 3 becomes the text "3", with no formatting or locale applied.
                    presenterSelectedCountToString = presenterSelectedCountGetValue.toString();
                } else {
                    presenterSelectedCountToString = null;
                }
            } else {
                presenterSelectedCountToString = null;
            }
            long contentEnabledFlags = dirtyFlags & 0x18010L;
            // Mask 0x18010 means the full pass, the presenter being set, or contentEnabled
            // changing (slot 4, bit 0x10).
            if (contentEnabledFlags != 0) {
                LiveData presenterContentEnabled;
                if (presenter != null) {
                    presenterContentEnabled = presenter.contentEnabled;
                } else {
                    presenterContentEnabled = null;
                }
                updateLiveDataRegistration(4, presenterContentEnabled);
                boolean presenterContentEnabledGetValue = ViewDataBinding.safeUnbox(presenterContentEnabled != null ? (Boolean) presenterContentEnabled.getValue() : null);
                if (contentEnabledFlags != 0) {
                    dirtyFlags |= presenterContentEnabledGetValue ? 1048576L : 524288L;
                }
                // contentEnabled sets itemList's visibility; false uses GONE, so the list takes no
                // space.
                if (!presenterContentEnabledGetValue) {
                    presenterContentEnabledViewVISIBLEViewGONE = View.GONE;
                } else {
                    presenterContentEnabledViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                presenterContentEnabledViewVISIBLEViewGONE = 0;
            }
            long swipeEnabledFlags = dirtyFlags & 0x18020L;
            // Mask 0x18020 means the full pass, the presenter being set, or swipeEnabled changing
            // (slot 5, bit 0x20).
            if (swipeEnabledFlags != 0) {
                LiveData presenterSwipeEnabled;
                if (presenter != null) {
                    presenterSwipeEnabled = presenter.swipeEnabled;
                } else {
                    presenterSwipeEnabled = null;
                }
                updateLiveDataRegistration(5, presenterSwipeEnabled);
                boolean presenterSwipeEnabledGetValue = ViewDataBinding.safeUnbox(presenterSwipeEnabled != null ? (Boolean) presenterSwipeEnabled.getValue() : null);
                if (swipeEnabledFlags != 0) {
                    dirtyFlags |= presenterSwipeEnabledGetValue ? 16777216L : 8388608L;
                }
                // swipeEnabled sets errorPanel's visibility; false uses GONE.
                if (!presenterSwipeEnabledGetValue) {
                    presenterSwipeEnabledViewVISIBLEViewGONE = View.GONE;
                } else {
                    presenterSwipeEnabledViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                presenterSwipeEnabledViewVISIBLEViewGONE = 0;
            }
            long hasSelectionFlags = dirtyFlags & 0x18080L;
            // Mask 0x18080 means the full pass, the presenter being set, or hasSelection changing
            // (slot 7, bit 0x80).
            if (hasSelectionFlags != 0) {
                LiveData<Boolean> presenterHasSelection;
                if (presenter != null) {
                    presenterHasSelection = presenter.hasSelection;
                } else {
                    presenterHasSelection = null;
                }
                updateLiveDataRegistration(7, presenterHasSelection);
                // hasSelection enables messageText, which carries the next-button listener. True
                // selects full text_blue and false selects the half-transparent color; an unset
                // value reads as false.
                presenterHasSelectionGetValue = ViewDataBinding.safeUnbox(presenterHasSelection != null ? presenterHasSelection.getValue() : null);
                if (hasSelectionFlags != 0) {
                    dirtyFlags |= presenterHasSelectionGetValue ? 268435456L : 134217728L;
                }
                presenterHasSelectionColor = ViewDataBinding.getColorFromResource(messageText,
                        presenterHasSelectionGetValue ? R.color.text_blue : R.color.text_blue_tran_50);
            } else {
                presenterHasSelectionGetValue = false;
                presenterHasSelectionColor = 0;
            }
            long hasProgramsFlags = dirtyFlags & 0x18100L;
            // Mask 0x18100 means the full pass, the presenter being set, or hasPrograms changing
            // (slot 8, bit 0x100).
            if (hasProgramsFlags != 0) {
                LiveData<Boolean> presenterHasPrograms;
                if (presenter != null) {
                    presenterHasPrograms = presenter.hasPrograms;
                } else {
                    presenterHasPrograms = null;
                }
                updateLiveDataRegistration(8, presenterHasPrograms);
                // An unset or false hasPrograms hides programsLayout with GONE.
                boolean presenterHasProgramsGetValue = ViewDataBinding.safeUnbox(presenterHasPrograms != null ? presenterHasPrograms.getValue() : null);
                if (hasProgramsFlags != 0) {
                    dirtyFlags |= presenterHasProgramsGetValue ? 1073741824L : 536870912L;
                }
                if (!presenterHasProgramsGetValue) {
                    presenterHasProgramsViewVISIBLEViewGONE = View.GONE;
                } else {
                    presenterHasProgramsViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                presenterHasProgramsViewVISIBLEViewGONE = 0;
            }
            long allSelectedFlags = dirtyFlags & 0x18400L;
            // Mask 0x18400 means the full pass, the presenter being set, or allSelected changing
            // (slot 10, bit 0x400).
            if (allSelectedFlags != 0) {
                LiveData presenterAllSelected;
                if (presenter != null) {
                    presenterAllSelected = presenter.allSelected;
                } else {
                    presenterAllSelected = null;
                }
                updateLiveDataRegistration(10, presenterAllSelected);
                // allSelected switches the select-all label; an unset value reads as false and
                // shows the select-all string.
                boolean presenterAllSelectedGetValue = ViewDataBinding.safeUnbox(presenterAllSelected != null ? (Boolean) presenterAllSelected.getValue() : null);
                if (allSelectedFlags != 0) {
                    dirtyFlags |= presenterAllSelectedGetValue ? 4194304L : 2097152L;
                }
                // The label comes from selectAllText's resources, so it follows that view's
                // locale.
                presenterAllSelectedText = selectAllText.getResources()
                        .getString(presenterAllSelectedGetValue ? R.string.daycare_unselect_all
                        : R.string.daycare_select_all);
            } else {
                presenterAllSelectedText = null;
            }
        } else {
            // These zero and null placeholders are never written to a view, because each view
            // update checks the same mask that would have computed its value.
            presenterHasProgramsViewVISIBLEViewGONE = 0;
            presenterAllSelectedText = null;
            presenterContentEnabledViewVISIBLEViewGONE = 0;
            presenterSwipeEnabledViewVISIBLEViewGONE = 0;
            presenterContentStateColor = 0;
            presenterContentStateGetValue = false;
            presenterHasSelectionGetValue = false;
            presenterHasSelectionColor = 0;
            presenterSelectedCountToString = null;
        }

        // actionText's listener is attached only on the full pass, and later passes leave it in
        // place.
        if ((dirtyFlags & 0x10000L) != 0) {
            // mCallback1 was built once in the constructor with this binding as host and id 1. The
            // same object is attached again on each full pass.
            this.actionText.setOnClickListener(mCallback1);
        }
        // The same 0x11040 mask as the hasNoCenter block, so backText is written exactly on the
        // passes that recomputed its values.
        if ((dirtyFlags & 0x11040L) != 0) {
            // Background and enabled state both come from hasNoCenter and always change together.
            this.backText.setBackground(stepHandlerHasNoCenterDrawable);
            this.backText.setEnabled(stepHandlerHasNoCenterGetValue);
        }
        // This also runs when the activity is null, which detaches every listener and the adapter.
        if ((dirtyFlags & 0x14000L) != 0) {
            // All seven are written under one mask, so after any pass the handlers and the adapter
            // always belong to the same activity.
            this.backText.setOnClickListener(activityOnCenterFilterClicked);
            this.itemList.setAdapter(activityListAdapter);
            this.listContainer.setOnClickListener(activityOnFacilityFilterClicked);
            this.selectAllText.setOnClickListener(activityOnSelectUnSelectAllClicked);
            this.messageText.setOnClickListener(activityOnNextBtnClicked);
            this.dateRangeFilter.setOnClickListener(activityOnDateRangeFilterClicked);
            this.refreshLayout.setOnRefreshListener(activityRequestPrograms);
        }
        // The same 0x11001 mask as the title block, so centerFilterText is rewritten exactly when
        // its title was re-read. TextViewBindingAdapter.setText skips the write when the text is
        // unchanged.
        if ((dirtyFlags & 0x11001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerFilterText, stepHandlerTitleGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            this.itemList.setVisibility(presenterContentEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            this.errorPanel.setVisibility(presenterSwipeEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, listenerTitleGetValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            this.programsLayout.setVisibility(presenterHasProgramsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectAllText, presenterAllSelectedText);
        }
        // Text color and refreshing both come from contentLoading and share its mask.
        if ((dirtyFlags & 0x18002L) != 0) {
            this.selectAllText.setTextColor(presenterContentStateColor);
            this.refreshLayout.setRefreshing(presenterContentStateGetValue);
        }
        // messageText's enabled state and color both come from hasSelection and always change
        // together. A disabled messageText does not pass clicks on to its next-button listener.
        if ((dirtyFlags & 0x18080L) != 0) {
            this.messageText.setEnabled(presenterHasSelectionGetValue);
            this.messageText.setTextColor(presenterHasSelectionColor);
        }
        if ((dirtyFlags & 0x12200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateRangeFilterText, callbacksTitleGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedCountText, presenterSelectedCountToString);
        }
    }
    // Listener Stub Implementations
    public static class CenterFilterListener implements View.OnClickListener{
        /**
         * A stub is attached only after executeBindings has set value to a non-null activity.
         * onClick dereferences value without a check.
         */
        public KioskProgramSetupActivity value;
        @Override
        public void onClick(View view) {
            // Attached to backText. The clicked view is passed on unchanged.
            this.value.onCenterFilterClicked(view);
        }
    }
    /**
     * Attached to listContainer. The next, date range and select-all stubs go on messageText,
     * dateRangeFilter and selectAllText, and the refresh stub goes on refreshLayout, as set in
     * executeBindings.
     */
    public static class FacilityFilterListener implements View.OnClickListener{
        public KioskProgramSetupActivity value;
        @Override
        public void onClick(View view) {
            this.value.onFacilityFilterClicked(view);
        }
    }
    public static class NextClickListener implements View.OnClickListener{
        public KioskProgramSetupActivity value;
        @Override
        public void onClick(View view) {
            this.value.onNextBtnClicked(view);
        }
    }
    public static class DateRangeFilterListener implements View.OnClickListener{
        public KioskProgramSetupActivity value;
        @Override
        public void onClick(View view) {
            this.value.onDateRangeFilterClicked(view);
        }
    }
    /**
     * Pulling to refresh calls requestPrograms on the bound activity.
     */
    public static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener{
        public KioskProgramSetupActivity value;
        @Override
        public void onRefresh() {
            // The spinner stops only when a later pass calls setRefreshing(false), which happens
            // when contentLoading becomes false or unset.
            this.value.requestPrograms();
        }
    }
    public static class SelectAllListener implements View.OnClickListener{
        public KioskProgramSetupActivity value;
        @Override
        public void onClick(View view) {
            this.value.onSelectUnSelectAllClicked(view);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
