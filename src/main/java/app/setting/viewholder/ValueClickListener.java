/*
 * Forwards a click on a labelled value row to its holder's itemAction with the holder's position
 * at click time and the bound item.
 */
package app.setting.viewholder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ValueClickListener implements View.OnClickListener {
  public final ValueViewHolder owner;
  public final Object item;

  public ValueClickListener(ValueViewHolder owner, Object item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    ValueViewHolder owner = this.owner;
    Object item = this.item;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    // The item is the one captured at bind time, not read again from the adapter.
    owner.itemAction.onItemClick(owner.getAdapterPosition(), item);
  }
}
