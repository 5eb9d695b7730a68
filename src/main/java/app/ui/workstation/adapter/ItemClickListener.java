package app.ui.workstation.adapter;

import android.view.View;

import app.recycler.ItemCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler bound to one item; forwards action code 1, the item and the adapter position to the holder's
 * callback.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final WorkstationViewHolder owner;
    public final Object item;

    public ItemClickListener(WorkstationViewHolder owner, Object item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        WorkstationViewHolder owner = this.owner;
        Object item = this.item;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");

        ItemCallback listener = owner.listener;
        // Without a callback set, the click is ignored.
        if (listener != null) {
            listener.onItemAction(1, item, owner.getAdapterPosition());
        }
    }
}
