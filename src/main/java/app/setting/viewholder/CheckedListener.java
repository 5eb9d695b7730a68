/*
 * Writes a switch's new state into its ChildWatchMenuOption and then reports the changed item
 * through the owning holder's itemChangeAction.
 */
package app.setting.viewholder;

import android.widget.CompoundButton;

import app.settings.ui.ChildWatchMenuOption;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final SwitchViewHolder owner;
  public final Object item;

  public CheckedListener(SwitchViewHolder owner, Object item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    SwitchViewHolder owner = this.owner;
    Object item = this.item;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    ((ChildWatchMenuOption) item).checked = isChecked;
    owner.itemChangeAction.onItemChange(item);
  }
}
