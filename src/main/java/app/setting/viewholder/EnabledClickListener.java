/*
 * Forwards a click on an enabled toggle row to its holder's itemAction with the holder's position
 * at click time and the bound item.
 */
package app.setting.viewholder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EnabledClickListener implements View.OnClickListener {
  public final ToggleViewHolder owner;
  public final Object item;

  public EnabledClickListener(ToggleViewHolder owner, Object item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    ToggleViewHolder owner = this.owner;
    Object item = this.item;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    // ToggleViewHolder attaches this listener only for a checked item.
    owner.itemAction.onItemClick(owner.getAdapterPosition(), item);
  }
}
