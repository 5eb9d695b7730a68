package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// base adapter keeping a copy of the items and setting a click listener on each bound item view
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public ArrayList<T> items;

    public Function3<? super View, ? super Integer, ? super T, Unit> bindAction;

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public int getItemCount() {
        return items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public void onBindViewHolder(VH holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        if (position >= items.size())
            // no item at this position; do nothing
            return;

        View view = holder.itemView;
        T data = items.get(position);
        // Null items get no tag and no click listener.
        if (data != null) {
            view.setTag(data);
            view.setOnClickListener(new ItemClickListener(this, holder, position, data));
        }
    }

    public final void setItems(List<? extends T> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // copy the items to the internal array list
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public BaseListAdapter(List _items, Function3 _bindAction, int i) {
        // items default to empty list
        if ((i & 1) != 0) {
            _items = EmptyList.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(_items, "_items");
        // Items are copied, so later changes to the caller's list do not show here.
        this.items = new ArrayList<>(_items);
        this.bindAction = null;
    }

    public BaseListAdapter() {
        // Flags 3 default both arguments, giving an empty list.
        this(null, null, 3);
    }
}
