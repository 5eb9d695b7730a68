/*
 * Click handler created for each bound workstation row. It reports the row's item to the holder's
 * ItemCallback with action 1 and does nothing when the holder has no listener.
 */
package app.user.site.adapter;

import android.view.View;

import app.recycler.ItemCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

	public final WorkstationViewHolder owner;
	public final Object                item;

	public ItemClickListener(WorkstationViewHolder owner, Object item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		WorkstationViewHolder owner = this.owner;
		Object item = this.item;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(item, "$item");
		ItemCallback listener = owner.listener;
		if (listener != null) {
			// The adapter position is read at click time, not at bind time, so it reflects any
			// moves since the row was bound.
			listener.onItemAction(1, item, owner.getAdapterPosition());
		}
	}
}
