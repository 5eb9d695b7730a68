/*
 * Turns a kid's program registration into a list of history entries and reacts to results of undo
 * requests. setRegistration builds an optional leading status entry (not checked in, or absent)
 * followed by one entry per check-in or check-out record, and hands the list to a multi-type
 * adapter whose item events go to an UndoActionHandler holding this view. Each value put into
 * registrationLiveData feeds a switchMap built with HistoryUndoMapper, and handleResult turns the
 * resulting Resource into a toast and close requests on the activity's KidCheckInViewModel. The
 * view model and repository are both created lazily.
 */
package anc.feature.daycare.view.kid.checkin.history;

import anc.feature.daycare.api.data.ProgramRegistration;
import anc.feature.daycare.api.data.ProgramRegistrationHistory;
import anc.feature.user.api.data.NameDisplayStyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtilsKt;
import app.core.Resource;
import app.daycare.checkin.sheet.KidCheckInViewModel;
import app.daycare.checkin.sheet.RegistrationStatusMapper;
import app.daycare.checkin.history.CheckInViewModelProvider;
import app.daycare.checkin.history.HistoryAdapter;
import app.daycare.checkin.history.HistoryItem;
import app.daycare.checkin.history.HistoryType;
import app.daycare.checkin.history.HistoryUndoMapper;
import app.daycare.checkin.history.ItemViewTypeSelector;
import app.daycare.checkin.history.KidRepositoryProvider;
import app.daycare.checkin.history.UndoActionHandler;
import app.daycare.repository.KidCheckInService;
import app.error.ErrorInfo;
import app.error.ResourceErrorInfo;
import app.recycler.MultiTypeAdapter;
import app.restclient.Timezone;
import app.ui.ToastManager;

import com.pelvivio.anetcheckin.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HistoryView extends FrameLayout {
    public Function1<? super String, Unit> messageListener;
    /**
     * Run at the start of every handleResult, before the status is examined, whenever it is set.
     */
    public Function0<Unit> dismissCallback;
    public final Lazy activityViewModelLazy;
    public final Lazy repositoryLazy;
    /**
     * Each new value makes switchMap ask HistoryUndoMapper for a fresh source and stop following
     * the previous one.
     */
    public final MutableLiveData<HistoryItem> registrationLiveData;
    public final LiveData<Resource> resultLiveData;
    public RecyclerView historyList;
    public MultiTypeAdapter<HistoryItem> historyAdapter;

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.activityViewModelLazy = LazyKt.lazy(new CheckInViewModelProvider(context));
        this.repositoryLazy = LazyKt.lazy(KidRepositoryProvider.INSTANCE);
        this.registrationLiveData = new MutableLiveData<>();
        // Set up before inflation and observed at the end of the constructor, so the result
        // pipeline exists as soon as the view does.
        LiveData resultData = Transformations.switchMap(this.registrationLiveData, new HistoryUndoMapper<>(this));
        this.resultLiveData = resultData;
        View.inflate(context, R.layout.daycare_layout_check_history, this);
        this.historyList = (RecyclerView) this.findViewById(R.id.daycare_registration_history_list);
        List emptyItems = CollectionsKt.emptyList();
        // Two separate HistoryAdapter instances are registered under keys 1 and 2, and the adapter
        // uses ItemViewTypeSelector alongside this map.
        Map viewHolderFactories = new LinkedHashMap<>();
        HistoryAdapter registrationFactory = new HistoryAdapter();
        viewHolderFactories.put(1, registrationFactory);
        HistoryAdapter checkInOutFactory = new HistoryAdapter();
        viewHolderFactories.put(2, checkInOutFactory);
        ItemViewTypeSelector viewTypeLookup = ItemViewTypeSelector.INSTANCE;
        UndoActionHandler itemListener = new UndoActionHandler(context, this);
        // Starts with an empty list; setRegistration replaces its items later.
        MultiTypeAdapter adapter = this.historyAdapter = new MultiTypeAdapter<>(emptyItems, itemListener, viewHolderFactories, viewTypeLookup);
        RecyclerView historyList = this.historyList;
        if (historyList != null) {
            historyList.setAdapter(adapter);
        }

        // The context must be a LifecycleOwner such as an activity; any other context makes this
        // cast throw ClassCastException while the view is being built.
        this.resultLiveData.observe((LifecycleOwner) context, result -> handleResult(this, context, result));
    }

    public static void handleResult(HistoryView view, Context context, Resource result) {
        Function0<Unit> dismissCallback = view.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }

        // The close flag is set for every status, before the status is examined.
        view.getActivityViewModel().setCloseRequested(true);
        // Closes right away on success; on error shows a message and closes only for resource errors.
        int ordinal = result.status.ordinal();
        // Besides the two handled cases, any other ordinal returns after only the dismiss callback
        // and the close flag, without posting the close trigger.
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            ErrorInfo error = result.error;
            String message;
            // The message is the error's own text, then its string resource, and the generic
            // undo-failure string only when no error is attached at all.
            if (error == null) {
                message = null;
            } else {
                message = error.message;
                if (message == null) {
                    message = context.getString(error.errorRes);
                }
            }
            if (message == null) {
                message = context.getString(R.string.daycare_error_undo);
            }
            // Cancel the toast still on screen before showing the new one.
            ToastManager toastManager = ToastManager.instance;
            // While the manager is suppressed, no toast is built and nothing is cancelled.
            if (!toastManager.suppressed) {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                WeakReference<Toast> lastToast = toastManager.lastToast;
                if (lastToast != null) {
                    Toast previousToast = lastToast.get();
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                }
                if (toastManager.suppressed) {
                    toastManager.showSessionTimeout();
                } else {
                    // Kept only as a weak reference, so the manager does not stop the toast from
                    // being collected.
                    toastManager.lastToast = new WeakReference<>(toast);
                    toast.show();
                }
            }
            if (!(result.error instanceof ResourceErrorInfo)) {
                return;
            }
        }
        // postValue hands the null value to the main thread, so observers of the close trigger run
        // later, not inside this call.
        view.getActivityViewModel().getCloseTrigger().postValue(null);
    }

    public final void setRegistration(ProgramRegistration registration) {
        // Status 4 gives a not-checked-in entry, 5 gives an absent entry, and any other status
        // gives no leading entry.
        int status = RegistrationStatusMapper.mapStatus(registration);
        HistoryItem registrationItem;
        if (status != 4) {
            if (status != 5) {
                registrationItem = null;
            } else {
                String title = "Absent at " + registration.getAbsentDatetime();
                String subtitle = NameDisplayStyle.Companion.formatFullName(registration.getAbsentSystemuserFirstName(),
                        registration.getAbsentSystemuserLastName());
                Long registrationId = registration.getRegistrationId();
                String absentDatetime = registration.getAbsentDatetime();
                Date date = Timezone.current().parse(absentDatetime, "yyyy-MM-dd");
                // A date that fails to parse leaves the absent entry not undoable.
                boolean undoable = date == null ? false : AppUtilsKt.isEditableDate(date);
                registrationItem = new HistoryItem(title, subtitle, null, null, null, null, null, registrationId, null, undoable, false, 1404);
            }
        } else {
            String title = "Not Checked-in on " + Timezone.current().convert(registration.getDate(), "yyyy-MM-dd", "MMM d, yyyy");
            // This entry has no registration id and can never be undone.
            registrationItem = new HistoryItem(title, null, null, null, null, null, null, null, null, false, false, 2046);
        }

        List registrationItems;
        if (registrationItem == null) {
            registrationItems = null;
        } else {
            registrationItems = CollectionsKt.listOf(registrationItem);
        }
        // A missing status entry becomes an empty list, so the concatenation below always starts
        // from a list.
        if (registrationItems == null) {
            registrationItems = CollectionsKt.emptyList();
        }

        Iterable histories = registration.getHistories();
        Collection historyItems;
        if (histories == null) {
            historyItems = null;
        } else {
            // Uses the size when histories is a Collection, else a capacity of 10.
            int initialCapacity = CollectionsKt.collectionSizeOrDefault(histories, 10);
            historyItems = new ArrayList<>(initialCapacity);
            for (ProgramRegistrationHistory history : (Iterable<ProgramRegistrationHistory>) histories) {
                String title = new StringBuilder().append("Checked ").append(history.isCheckIn() ? "in" : "out")
                        .append(" at ").append(history.getCheckDateTime()).toString();
                NameDisplayStyle.Companion nameDisplayStyle = NameDisplayStyle.Companion;
                String subtitle = nameDisplayStyle.formatFullName(history.getSystemUserFirstName(), history.getSystemUserLastName());
                String personLabel = history.isCheckIn() ? "Dropoff:" : "Pickup:";
                // A check-in shows the drop-off customer's name; a check-out shows the pickup
                // customer's.
                String personName = nameDisplayStyle.formatFullName(history.isCheckIn() ? history.getDropOffCustomerFirstName()
                        : history.getPickupCustomerFirstName(),
                        history.isCheckIn() ? history.getDropOffCustomerLastName() : history.getPickupCustomerLastName());
                Long customerId = history.getCustomerId();
                String signaturePath = history.getSignaturePath();
                HistoryType type = history.isCheckIn() ? HistoryType.CHECK_IN : HistoryType.CHECK_OUT;
                Long registrationId = history.getRegistrationId();
                Long historyId = history.getHistoryId();
                String checkDateTime = history.getCheckDateTime();
                Date date = Timezone.current().parse(checkDateTime, "yyyy-MM-dd");
                // Undoable only when the check date parses, isEditableDate accepts it and the
                // record's source type is 0.
                boolean undoable = (date == null ? false : AppUtilsKt.isEditableDate(date)) && history.getSourceType() == 0;
                historyItems.add(new HistoryItem(title, subtitle, personLabel, personName, customerId, signaturePath, type, registrationId, historyId, undoable, false,
                        1024));
            }
        }

        // Example: an absent registration with two records gives three items, the absent entry
        // first and then both records in the order returned.
        List items = CollectionsKt.plus(registrationItems, historyItems == null ? CollectionsKt.emptyList() : historyItems);
        HistoryItem lastItem = (HistoryItem) CollectionsKt.lastOrNull(items);
        if (lastItem != null) {
            // Only the final item gets pending set, be it a record or the lone status entry; an
            // empty list marks nothing.
            lastItem.pending = true;
        }
        // Replaces the whole list on every call instead of appending to it.
        this.historyAdapter.setItems(items);
    }

    // Static access to the private repository getter.
    public static final KidCheckInService repositoryOf(HistoryView view) {
        // The first call here or from inside the class creates the repository through
        // KidRepositoryProvider.
        return view.getRepository();
    }

    private final KidCheckInViewModel getActivityViewModel() {
        return (KidCheckInViewModel) this.activityViewModelLazy.getValue();
    }

    private final KidCheckInService getRepository() {
        return (KidCheckInService) this.repositoryLazy.getValue();
    }
}
