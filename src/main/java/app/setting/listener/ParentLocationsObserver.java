/*
 * Redraws every row of the owning fragment's options list whenever the observed value changes; the
 * emitted value is not read, so any emission triggers a full rebind.
 */
package app.setting.listener;

import anc.feature.user.view.setting.item.SettingParentLocationsFragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ParentLocationsObserver implements Observer {
  public final SettingParentLocationsFragment fragment;
  public ParentLocationsObserver(SettingParentLocationsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object isOn) {
    SettingParentLocationsFragment item = this.fragment;
    Intrinsics.checkNotNullParameter(item, "this$0");
    RecyclerView.Adapter adapter = item.optionsAdapter;
    // If optionsAdapter was never set, this throws.
    if (adapter != null) {
      // notifyDataSetChanged rebinds all visible rows at once, without item-level change
      // animations.
      adapter.notifyDataSetChanged();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("optionsAdapter");
      throw null;
    }
  }
}
