/*
 * Holds the choice among three fixed upcoming date ranges, exposes the chosen title as LiveData,
 * and implements ValueHolder so callers can read and set the selection. setValue ignores an item
 * whose id matches the current one; otherwise it updates the selection and title, then notifies
 * onSelectionChanged.
 */
package app.daycare.kiosk.filter;

import app.dialog.ValueHolder;

import app.kiosk.filter.model.DateRangeItem;
import app.kiosk.filter.model.FilterItem;
import app.kiosk.filter.model.UpcomingItem;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterSelectionViewModel extends ViewModel implements ValueHolder {
    /**
     * Use this to observe changes in selected value
     */
    public Function1<? super FilterItem, Unit> onSelectionChanged;

    public FilterItem selectedItem;
    public final MutableLiveData<String> title;
    /**
     * Built on first use: ids 0, 1 and 2 for 7 days, 15 days and 1 month, titled "Upcoming 7
     * days", "Upcoming 15 days" and "Upcoming 1 month".
     */
    public final Lazy items = LazyKt.lazy(() -> {
        return CollectionsKt.listOf(new FilterItem[]{
            new UpcomingItem(new DateRangeItem(0L, 7L, 0L)),
            new UpcomingItem(new DateRangeItem(1L, 15L, 0L)),
            new UpcomingItem(new DateRangeItem(2L, 0L, 1L))});
    });

    public FilterSelectionViewModel() {
        // Starts on the 7-day entry; the list is never empty, so the getTitle call below cannot
        // hit null.
        this.selectedItem = (FilterItem)CollectionsKt.firstOrNull((List)items.getValue());
        this.title = new MutableLiveData<>();
        // postValue delivers asynchronously, so title's value is not yet set when the constructor
        // returns.
        this.title.postValue(this.selectedItem.getTitle());
    }

    @Override
    public Object getValue() {
        return this.selectedItem;
    }

    @Override
    public void setValue(Object item) {
        FilterItem selected = (FilterItem)item;

        Intrinsics.checkNotNullParameter(selected, "item");

        // Check if this is a different item
        if (selected.getId() != this.selectedItem.getId()) {
            this.selectedItem = selected;
            // The title is posted before the listener runs, and a null listener simply skips
            // notification.
            this.title.postValue(selected.getTitle());

            // Call listener
            Function1<? super FilterItem, Unit> listener = this.onSelectionChanged;
            if (listener != null) listener.invoke(selected);
        }
    }
}
