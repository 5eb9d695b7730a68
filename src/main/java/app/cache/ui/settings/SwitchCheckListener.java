/*
 * Handles a settings switch being toggled: it stores the new state in the bound ToggleItem and,
 * when the owning holder has a listener, reports the change along with the holder's adapter
 * position.
 */
package app.cache.ui.settings;

import android.widget.CompoundButton;

import app.settings.ui.ToggleItem;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

  public final Object item;
  public final SwitchOptionViewHolder owner;

  public SwitchCheckListener(Object item, SwitchOptionViewHolder owner) {
    this.item = item;
    this.owner = owner;
  }

  @Override public final void onCheckedChanged(CompoundButton check, boolean isChecked) {
    // Throws ClassCastException if the listener was built with anything other than a ToggleItem;
    // SwitchOptionViewHolder creates it only after an instanceof check.
    ToggleItem item = (ToggleItem) this.item;
    item.checked = isChecked;

    if (owner.listener != null) {
      // action 1 reports the toggled item together with its position
      owner.listener.onItemAction(1, item, owner.getAdapterPosition());
    }
  }
}
