/*
 * Forwards a click on a user row to its view holder's itemAction, passing the holder's position at
 * click time and the bound item.
 */
package app.setting.viewholder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
  public final UserViewHolder owner;
  public final Object item;

  public ActionClickListener(UserViewHolder owner, Object item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    UserViewHolder owner = this.owner;
    Object item = this.item;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    // The position is read when clicked, not when bound, and may be RecyclerView.NO_POSITION when
    // the holder has no current adapter position.
    owner.itemAction.onItemClick(owner.getAdapterPosition(), item);
  }
}
