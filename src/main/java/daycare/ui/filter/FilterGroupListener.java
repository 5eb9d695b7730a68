/*
 * Turns a toggle-group check event into a selection callback. When a button becomes checked, it
 * looks up the group's first tab item whose itemId equals the checked button id and passes that
 * item to the group's selectTabItemListener. Button ids therefore have to match the tab items'
 * itemId values.
 */
package daycare.ui.filter;

import anc.feature.daycare.ui.fragment.detail.filter.FilterButtonGroup;

import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

public final class FilterGroupListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final FilterButtonGroup filterGroup;
    public FilterGroupListener(FilterButtonGroup filterButtonGroup) {
        this.filterGroup = filterButtonGroup;
    }

    @Override // com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
        FilterButtonGroup filterButtonGroup = this.filterGroup;
        // Uncheck events are ignored, so only a newly selected button reaches the listener.
        if (isChecked) {
            Function1 listener = filterButtonGroup.selectTabItemListener;
            // With no listener set, the search is skipped and the check has no effect.
            if (listener != null) {
                // first item whose id matches the checked button
                Iterator<FilterButtonItem> iterator = filterButtonGroup.tabItems.iterator();
                FilterButtonItem item;
                // If no item's itemId equals checkedId, the loop ends in NoSuchElementException
                // instead of returning.
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    item = iterator.next();
                } while (item.itemId != checkedId);
                // The listener receives the matching item itself, not its id.
                listener.invoke(item);
            }
        }
    }
}
