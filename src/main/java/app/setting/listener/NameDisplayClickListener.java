/*
 * Handles a tap on one name-display style row. It moves the single selected flag from the
 * previously selected item to the tapped one, posts the tapped style to the view model and records
 * the new selected position in the adapter.
 */
package app.setting.listener;

import anc.feature.user.view.setting.item.SettingNameDisplayFragment;

import android.view.View;

import app.recycler.LayoutAdapter;
import app.settings.ui.NameDisplayMenuOption;
import app.settings.ui.NameDisplayState;
import app.settings.ui.SettingMenuViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NameDisplayClickListener implements View.OnClickListener {
  public final SettingNameDisplayFragment owner;
  /**
   * Adapter position fixed when the listener is built; it indexes adapter.items directly.
   */
  public final int position;

  public NameDisplayClickListener(SettingNameDisplayFragment owner, int position) {
    this.owner = owner;
    this.position = position;
  }
  @Override
  public final void onClick(View view) {
    SettingNameDisplayFragment owner = this.owner;
    int position = this.position;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    LayoutAdapter adapter = owner.itemsAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("itemsAdapter");
      throw null;
    }
    Integer val = adapter.selectedPosition;
    // A null selected position means nothing is selected yet; it maps to -1, so no item is
    // cleared.
    int selectedPosition = val == null ? -1 : val;
    // Example: item 2 selected and row 0 tapped, so item 2 is cleared and item 0 set. Tapping the
    // row already selected clears and then sets it, so it stays selected.
    if (selectedPosition > -1) {
      ((NameDisplayState)adapter.items.get(selectedPosition)).selected = false;
    }
    NameDisplayState item = (NameDisplayState) adapter.items.get(position);
    item.selected = true;
    // The option carries only the tapped item's style; the other two constructor values are fixed.
    NameDisplayMenuOption option = new NameDisplayMenuOption(1, "", item.style);
    Intrinsics.checkNotNullParameter(option, "value");
    SettingMenuViewModel viewModel = owner.getViewModel();
    Objects.requireNonNull(viewModel);
    viewModel.selectedOption.postValue(option);
    // Stored after the flags change, so the adapter's recorded position matches the item marked
    // selected.
    adapter.setSelectedPosition(position);
  }
}
