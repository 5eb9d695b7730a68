/*
 * Forwards a click on a name-style row to its holder's itemAction with the holder's position at
 * click time and the bound item.
 */
package app.setting.viewholder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NameOptionClickListener implements View.OnClickListener {
  public final NameStyleViewHolder owner;
  public final Object item;

  public NameOptionClickListener(NameStyleViewHolder owner, Object item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    NameStyleViewHolder owner = this.owner;
    Object item = this.item;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    // The position may be RecyclerView.NO_POSITION if the holder has no current adapter position.
    owner.itemAction.onItemClick(owner.getAdapterPosition(), item);
  }
}
