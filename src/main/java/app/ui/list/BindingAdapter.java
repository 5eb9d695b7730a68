/*
 * RecyclerView adapter whose cells are data-binding layouts, all inflated from one layout
 * resource. onCreateViewHolder inflates a binding and wraps it in a BindingViewHolder.
 * onBindViewHolder first lets the base class tag the root view and attach the click listener. It
 * then sets the lifecycle owner, calls the binder with the binding, position, item and this
 * adapter, and applies the bindings at once.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

// custom RecyclerView.Adapter, to bind a databinding class with each cell
public final class BindingAdapter <T, D extends ViewDataBinding>
        extends BaseListAdapter {

    public final Function4<D, Integer, T, app.ui.list.BaseListAdapter<T, BindingViewHolder<D>>,
            Unit> binder;
    public final LifecycleOwner lifecycleOwner;
    public final int layoutRes;

    public BindingAdapter(LifecycleOwner lifecycleOwner, List<? extends T> items, int layoutRes,
            Function4<? super D, ? super Integer, ? super T,
                    ? super BaseListAdapter<T, BindingViewHolder<D>>, Unit> binder) {
        // Flag 2 leaves bit 1 clear, so the base constructor copies the given items instead of
        // replacing them with an empty list; its click bindAction stays null.
        super(items, null, 2);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(binder, "binder");
        this.lifecycleOwner = lifecycleOwner;
        this.layoutRes = layoutRes;
        this.binder = (Function4<D, Integer, T, BaseListAdapter<T, BindingViewHolder<D>>, Unit>) (Function4) binder;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingHolder = (BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        // Runs before the binder so the root view already carries the item as its tag and has its
        // click listener.
        super.onBindViewHolder(bindingHolder, position);

        ViewDataBinding binding = bindingHolder.binding;
        // With a lifecycle owner set, LiveData used in the layout's expressions updates the cell
        // while that owner is active.
        binding.setLifecycleOwner(this.lifecycleOwner);
        ((Function4) binder).invoke(binding, position, this.items.get(position), this);
        // Applies the bound values immediately instead of on the next frame, so a recycled view
        // shows the new item before it is measured.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the view itself; the parent is still
        // passed so the root gets the right layout params.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, layoutRes, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n                LayoutInflater.from(parent.context),\n                cellLayoutRes,\n                parent,\n                false\n            )");
        return new BindingViewHolder<>(inflate);
    }
}
