/*
 * Binds a list screen to a KioskProgramListViewModel. It maps the inflated view tree into view
 * fields, watches six LiveData values of the view model, and on each pass turns their Boolean
 * values into visibility, enabled and refreshing states. Changes are tracked in the dirtyFlags
 * bitmask: setViewModel, invalidateAll and the LiveData callbacks set bits under the object lock
 * and request a rebind. executeBindings takes and clears those bits, then updates only the views
 * whose bits are set. A RefreshHandler on the swipe layout re-posts the program request on
 * pull-to-refresh.
 */
package app.daycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.anetcheckin.R;

import app.daycare.kiosk.filter.KioskProgramListViewModel;
import app.state.LoadingState;
import kotlin.Pair;

public class StaffLoginBindingImpl extends ListScreenBinding {

    /**
     * Views without binding tags are found by id and placed in these slots of the bindings array.
     * Slots 0 to 7 come from the layout's binding tags, so the array has 12 entries in total.
     */
    public static final SparseIntArray ID_INDEXES;
    static {
        ID_INDEXES = new SparseIntArray();
        ID_INDEXES.put(R.id.staff_login, 8);
        ID_INDEXES.put(R.id.error_title, 9);
        ID_INDEXES.put(R.id.error_message, 10);
        ID_INDEXES.put(R.id.btn_retry, 11);
    }

    public final CoordinatorLayout coordinatorLayout;
    /**
     * Created lazily on the first pass that has a view model, then reused. When the view model is
     * replaced, only its viewModel field changes.
     */
    public RefreshHandler refreshHandler;

    /**
     * Bits 0x1 to 0x20 mark the six LiveData fields (registration indices 0 to 5), 0x80 marks the
     * viewModel variable and 0x100 a full rebind. Every update mask in executeBindings contains
     * 0x180, so setting 0x80 or 0x100 refreshes every view.
     */
    public long dirtyFlags = -1L;

    public StaffLoginBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the view tree once and fills the 12-slot array from binding tags and
        // ID_INDEXES. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, ID_INDEXES));
    }

    private StaffLoginBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 6 is the number of observable fields this binding registers, one for each LiveData
        // index used in executeBindings and onFieldChange.
        super(bindingComponent, root, 6,
                (AppCompatButton) bindings[11],
                (AppCompatButton) bindings[2],
                (TextView) bindings[5],
                (RelativeLayout) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (ProgressBar) bindings[7],
                (RecyclerView) bindings[4],
                (TextView) bindings[8],
                (SwipeRefreshLayout) bindings[3],
                (TextView) bindings[1]);
        // The binding tags that mapBindings relied on are cleared from the views that carried
        // them. Views found through ID_INDEXES are left untouched.
        actionButton.setTag(null);
        emptyText.setTag(null);
        contentLayout.setTag(null);
        loadingIndicator.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        itemList.setTag(null);
        refreshLayout.setTag(null);
        errorText.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets
        // DataBindingUtil.getBinding(root) return this object later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 256 is the full-rebind bit 0x100, so the first executeBindings reads every LiveData
            // and sets every view.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    /** Sets a bound variable by its binding id (the ids the setters notify). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 34 is the id that setViewModel notifies for the view model. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (34 == variableId) {
            setViewModel((KioskProgramListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /** Marks every binding dirty (the full pass the constructor starts with) and rebinds. */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-rebind bit set at construction, means the views are
        // stale until executeBindings runs.
        synchronized (this) {
    return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean baseObservable0 = null;
        int itemListSupErrtextGone0 = 0;
        LiveData liveDataVmContentEn3 = null;
        Boolean baseObservable1 = null;
        boolean refreshEn1 = false;
        boolean baseObservableRefreshi2 = false;
        RefreshHandler listenerSetOnRefre0 = null;
        // The view model is read once into a local for the whole pass. When it is null, every
        // LiveData below is null, its registration is dropped, safeUnbox turns the missing value
        // into false, and the views are hidden.
        KioskProgramListViewModel nu = mViewModel;
        int contentLayVisible5 = 0;
        int loadingInVisib4 = 0;
        int emptyTextG2 = 0;
        int actionButtVisibl0 = 0;
        // 0x1bf combines all six field bits with 0x80 and 0x100, so values are computed only when
        // something is dirty.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // The listener is built only when a view model exists. Otherwise listenerSetOnRefre0
            // stays null and the refresh listener is removed further down.
            if ((dirtyFlags & 0x180L) != 0 && nu != null) {
                if (refreshHandler == null) {
                    final RefreshHandler mHand = new RefreshHandler();
                    refreshHandler = mHand;
                }
                listenerSetOnRefre0 = refreshHandler;
                refreshHandler.viewModel = nu;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (nu != null) {
                    liveDataVmContentEn3 = nu.contentEnabled;
                } else {
                    liveDataVmContentEn3 = null;
                }
                // Registering under index 0 routes later changes of this LiveData to onFieldChange
                // case 0. Passing null drops the previous observer when the view model changes or
                // is cleared.
                updateLiveDataRegistration(0, liveDataVmContentEn3);
                baseObservable1 = liveDataVmContentEn3 != null ? (Boolean) liveDataVmContentEn3.getValue() : null;
                boolean contentEnabled = ViewDataBinding.safeUnbox(baseObservable1);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (contentEnabled) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }
                // contentEnabled true gives VISIBLE; false or no value gives INVISIBLE, which
                // keeps the views' space in the layout. The same result is applied to both
                // itemList and errorText.
                itemListSupErrtextGone0 = contentEnabled ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (nu != null) {
                    liveDataVmContentEn3 = nu.swipeEnabled;
                } else {
                    liveDataVmContentEn3 = null;
                }
                updateLiveDataRegistration(1, liveDataVmContentEn3);
                baseObservable0 = liveDataVmContentEn3 != null ? (Boolean) liveDataVmContentEn3.getValue() : null;
                boolean swipeEnabled = ViewDataBinding.safeUnbox(baseObservable0);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (swipeEnabled) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }
                // Unlike the INVISIBLE cases, GONE removes emptyText from the layout when
                // swipeEnabled is false.
                emptyTextG2 = swipeEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (nu != null) {
                    liveDataVmContentEn3 = nu.contentLoading;
                } else {
                    liveDataVmContentEn3 = null;
                }
                updateLiveDataRegistration(2, liveDataVmContentEn3);
                Boolean value = liveDataVmContentEn3 != null ? (Boolean) liveDataVmContentEn3.getValue() : null;
                boolean contentLoading = ViewDataBinding.safeUnbox(value);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (contentLoading) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                loadingInVisib4 = contentLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (nu != null) {
                    liveDataVmContentEn3 = nu.loading2;
                } else {
                    liveDataVmContentEn3 = null;
                }
                updateLiveDataRegistration(3, liveDataVmContentEn3);
                baseObservable1 = liveDataVmContentEn3 != null ? (Boolean) liveDataVmContentEn3.getValue() : null;
                boolean loading2 = ViewDataBinding.safeUnbox(baseObservable1);
                if ((dirtyFlags & 0x188L) != 0) {
                    if (loading2) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
                // While loading2 is false, actionButton stays laid out but is hidden as INVISIBLE.
                actionButtVisibl0 = loading2 ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (nu != null) {
                    liveDataVmContentEn3 = nu.swipeRefreshing;
                } else {
                    liveDataVmContentEn3 = null;
                }
                updateLiveDataRegistration(4, liveDataVmContentEn3);
                Boolean value = liveDataVmContentEn3 != null ? (Boolean) liveDataVmContentEn3.getValue() : null;
                // Both results come from swipeRefreshing. For example, true gives refreshing =
                // true and enabled = false, so the action button is disabled while the spinner
                // shows.
                baseObservableRefreshi2 = ViewDataBinding.safeUnbox(value);
                refreshEn1 = ViewDataBinding.safeUnbox(!baseObservableRefreshi2);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (nu != null) {
                    liveDataVmContentEn3 = nu.swipeLoading;
                } else {
                    liveDataVmContentEn3 = null;
                }
                updateLiveDataRegistration(5, liveDataVmContentEn3);
                baseObservable0 = liveDataVmContentEn3 != null ? (Boolean) liveDataVmContentEn3.getValue() : null;
                boolean swipeLoading = ViewDataBinding.safeUnbox(baseObservable0);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (swipeLoading) {
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 131072L;
                    }
                }
                contentLayVisible5 = swipeLoading ? View.VISIBLE : View.GONE;
            }
        }
        // View writes happen only after all values are computed, and each runs only when its own
        // field bit, 0x80 or 0x100 is set. For example, a change to contentLoading sets 0x4, so
        // only loadingIndicator is updated.
        if ((dirtyFlags & 0x190L) != 0) {
            actionButton.setEnabled(refreshEn1);
            refreshLayout.setRefreshing(baseObservableRefreshi2);
        }

        if ((dirtyFlags & 0x188L) != 0) {
            actionButton.setVisibility(actionButtVisibl0);
        }

        if ((dirtyFlags & 0x182L) != 0) {
            emptyText.setVisibility(emptyTextG2);
        }

        if ((dirtyFlags & 0x1a0L) != 0) {
            contentLayout.setVisibility(contentLayVisible5);
        }

        if ((dirtyFlags & 0x184L) != 0) {
            loadingIndicator.setVisibility(loadingInVisib4);
        }

        if ((dirtyFlags & 0x181L) != 0) {
            itemList.setVisibility(itemListSupErrtextGone0);
            errorText.setVisibility(itemListSupErrtextGone0);
        }

        if ((dirtyFlags & 0x180L) != 0) {
            // A null listener here removes any earlier handler once the view model is gone.
            refreshLayout.setOnRefreshListener(listenerSetOnRefre0);
        }

    }

    @Override
    public void setViewModel(final KioskProgramListViewModel viewModel) {
        // 0x80 appears in every update mask, so a new view model makes the next pass re-read and
        // re-register all six LiveData. notifyPropertyChanged(34) tells observers of this binding
        // that the variable changed.
        this.mViewModel = viewModel;
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object val, int userVis) {
        // fieldIndex is the registration index passed to updateLiveDataRegistration, so case N is
        // the LiveData registered as N. Returning true asks the framework to rebind; false ignores
        // the event.
        switch (fieldIndex) {
            case 0:
                return updateContentEnabled((LiveData) val, userVis);
            case 1:
                return updateSwipeEnabled((LiveData) val, userVis);
            case 2:
                return updateContentLoading((LiveData) val, userVis);
            case 3:
                return updateLoading2((LiveData) val, userVis);
            case 4:
                return updateSwipeRefreshing((LiveData) val, userVis);
            case 5:
                return updateSwipeLoading((LiveData) val, userVis);
        }
        return false;
    }
    // a field id of 0 means the whole observed value changed
    private boolean updateContentEnabled(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x1 matches this field's registration index 0. Each sibling below uses the next
            // bit, from 0x2 for index 1 up to 0x20 for index 5.
            dirtyFlags |= 0x1L;
        }
            return true;
    }
    private boolean updateSwipeEnabled(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
            return true;
    }
    private boolean updateContentLoading(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
            return true;
    }
    private boolean updateLoading2(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
            return true;
    }
    private boolean updateSwipeRefreshing(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
            return true;
    }
    private boolean updateSwipeLoading(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
            return true;
    }
    /**
     * executeBindings assigns viewModel before attaching the handler to the swipe layout, and
     * updates it when the view model changes.
     */
    public static class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
        public KioskProgramListViewModel viewModel;

        @Override
        public void onRefresh() {
            // re-request the current page with the swipe-loading state
            KioskProgramListViewModel livabilityPr = viewModel;
            // The second item of the pair is the page key. When the request is unset or has no
            // key, the pull posts nothing here.
            Pair<LoadingState, String> pager = livabilityPr.programRequest.getValue();
            String nextPage = pager != null ? pager.getSecond() : null;
            if (nextPage != null) {
                // postValue delivers the new pair on the main thread later, so observers see it
                // only after onRefresh returns. The first item becomes SWIPE_LOADING and the page
                // key is kept.
                livabilityPr.programRequest.postValue(new Pair<>(LoadingState.SWIPE_LOADING, nextPage));
            }
        }
    }
}
