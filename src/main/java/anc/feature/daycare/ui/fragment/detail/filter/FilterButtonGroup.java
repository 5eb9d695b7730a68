/*
 * Shows a fixed set of toggle buttons from an inflated MaterialButtonToggleGroup layout and labels
 * them from a list of FilterButtonItem values. The constructor starts with an empty list.
 * bindTabItems pairs items with buttons by position. onAttachedToWindow binds the stored list
 * again and attaches a FilterGroupListener built from this view, so items set before attachment
 * are applied on attach.
 */
package anc.feature.daycare.ui.fragment.detail.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import daycare.ui.filter.FilterButtonItem;
import daycare.ui.filter.FilterGroupListener;
import app.daycare.binding.ToggleGroupBinding;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

/**
 * A view which shows toggle buttons with title and icon.
 */
public final class FilterButtonGroup extends LinearLayout {
    public static final int initialTabIndex;
    public Function1<? super FilterButtonItem, Unit> selectTabItemListener;
    public List<FilterButtonItem> tabItems;
    public ToggleGroupBinding binding;

    public  FilterButtonGroup(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        // Inflated with attachToRoot false, so the layout's own root is returned and then added to
        // this view by addView.
        View view = LayoutInflater.from(context).inflate(R.layout.daycare_toggle_button_group, this, false);
        addView(view);
        Objects.requireNonNull(view, "rootView");
        // The layout's root must be a MaterialButtonToggleGroup, or this cast throws
        // ClassCastException; the same view is passed as both binding arguments.
        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) view;
        this.binding = new ToggleGroupBinding(toggleGroup, toggleGroup);
        this.tabItems = EmptyList.INSTANCE;
    }

    /**
     * Stores the list and walks the toggle group's children in order, pairing child i with
     * data[i]; every child must be a MaterialButton. With three buttons and two items, buttons 0
     * and 1 get an icon, a label and the item's id and are made VISIBLE, while button 2 becomes
     * INVISIBLE and keeps its space. Items beyond the button count are stored but not shown.
     */
    public final void bindTabItems(List<FilterButtonItem> data) {
        this.tabItems = data ;
        int index = 0;
        Iterator iterator = ViewGroupKt.getChildren(this.binding.toggleGroup).iterator();
        while(iterator.hasNext()) {
            Object item$iv = iterator.next();
            View v = (View)item$iv;
            int nextIndex = index + 1;
            // The counter only goes negative after int overflow, and that case throws rather than
            // pairing items with wrong buttons.
            if(index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MaterialButton button = (MaterialButton)v;
            if(index < data.size()) {
                FilterButtonItem tabItem = data.get(index);
                button.setIcon(this.getContext().getDrawable(tabItem.iconResId));
                button.setText(tabItem.label);
                button.setId(tabItem.itemId);
                button.setVisibility(0);
            }
            else {
                button.setVisibility(4);
            }
            index = nextIndex;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.bindTabItems(this.tabItems);
        this.binding.toggleGroup.addOnButtonCheckedListener(new FilterGroupListener(this));
    }

    public final void setSelectTabItemListener(Function1<? super FilterButtonItem, Unit> listener) {
        this.selectTabItemListener = listener;
    }

    public final void setTabEnabled(boolean isEnabled) {
        Iterator iterator = ViewGroupKt.getChildren(this.binding.toggleGroup).iterator();
        while(iterator.hasNext()) {
            View v = (View)iterator.next();
            v.setEnabled(isEnabled);
        }
    }

    static {
        initialTabIndex = 0;
    }
}
