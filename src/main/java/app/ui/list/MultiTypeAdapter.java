/*
 * List adapter that asks a ViewBinder for each item's view type, the layout to inflate for that
 * type, and the action that fills a cell. The constructor builds a single-layout binder: every
 * item has view type 0, every type maps to the given layout, and the caller's bindAction fills
 * each cell. Binding lets the base class attach the tag and click listener, then calls the
 * binder's action with the view, item and position. Cells of the three reserved negative types are
 * skipped during binding.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeAdapter<T> extends BaseListAdapter<T, RecyclerView.ViewHolder> {

    public final ViewBinder<T> viewBinder; // interface to provide view types and functions

    public MultiTypeAdapter(int layoutRes, List<? extends T> items,
                            Function3<? super View, ? super T, ? super Integer, Unit> bindAction) {
        // Flag 2 keeps the given items and leaves the base class's click bindAction null; the
        // bindAction parameter here feeds the view binder instead.
        super(items, null, 2);
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(bindAction, "bindAction");

        ViewBinder<T> viewBinder = new ViewBinder<T>() {
            public final Function3<View, T, Integer, Unit> action = (Function3<View, T, Integer, Unit>) bindAction;

            @Override  // MultiTypeAdapter$ViewBinder
            public int layoutFor(int vType) {
                return layoutRes;
            }

            @Override  // MultiTypeAdapter$ViewBinder
            public Function3<View, T, Integer, Unit> getBindAction() {
                return this.action;
            }

            @Override  // MultiTypeAdapter$ViewBinder
            public int viewTypeOf(T obj) {
                // This binder always returns 0, so it never produces the reserved negative types
                // and every cell takes the default inflation branch.
                return 0;
            }
        };
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(viewBinder, "mViewBinder");
        this.viewBinder = viewBinder;
    }

    @Override  // BaseListAdapter
    public int getItemCount() {
        return items.size();
    }

    @Override  // BaseListAdapter
    public int getItemViewType(int position) {
        int type = viewBinder.viewTypeOf(items.get(position));
        // -1, -2 and -3 are special view types; other values use the binder's layout
        return type;
    }

    @Override  // BaseListAdapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int type = viewBinder.viewTypeOf(items.get(position));

        // Cells of the reserved types get no tag, no click listener and no bind action.
        if (type != -1 && type != -2 && type != -3) {
            super.onBindViewHolder(holder, position);
            Function3<View, T, Integer, Unit> action = viewBinder.getBindAction();
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            // The argument order here is view, item, position, while the base class's click action
            // takes view, position, item.
            action.invoke(view, items.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        switch (viewType) {
            case -3:
                Intrinsics.checkNotNull(null);
                return new HeaderViewHolder(null);
            case -2:
                Intrinsics.checkNotNull(null);
                return new FooterViewHolder(null);
            case -1:
                Intrinsics.checkNotNull(null);
                return new PlaceholderViewHolder(null);
            default:
                // For example, view type 0 inflates layoutRes with the RecyclerView as parent for
                // layout params, but without attaching it, because RecyclerView attaches it
                // itself.
                View view = LayoutInflater.from(parent.getContext()).
                        inflate(viewBinder.layoutFor(viewType), parent, false);
                return new ItemViewHolder(view);
        }
    }

    /**
     * layoutFor maps a view type to a layout resource, viewTypeOf chooses a type for each item
     * with -1 to -3 reserved, and getBindAction supplies the function that fills a cell.
     */
    public interface ViewBinder<T> {
        int layoutFor(int viewType);

        Function3<View, T, Integer, Unit> getBindAction();

        int viewTypeOf(T item);
    }
}
