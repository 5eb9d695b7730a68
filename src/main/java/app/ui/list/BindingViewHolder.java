/*
 * ViewHolder that keeps a cell's data binding and uses the binding's root view as its item view,
 * so adapters can reach both.
 */
package app.ui.list;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder <D extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final D binding;

    public BindingViewHolder(D binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
