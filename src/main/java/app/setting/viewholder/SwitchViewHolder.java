/*
 * Holds a row with a label, a value text and a switch. Binding a ChildWatchMenuOption shows its
 * label and checked state, and toggles are reported through itemChangeAction via CheckedListener.
 */
package app.setting.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.settings.ui.ChildWatchMenuOption;

import com.pelvivio.anetcheckin.R;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchViewHolder extends BaseViewHolder {
  public final ItemChangeAction itemChangeAction;
  public TextView labelView;
  public TextView valueView;
  public SwitchCompat switchView;

  public SwitchViewHolder(View itemView, ItemSelectConfig itemSelectConfig, ItemChangeAction itemChangeAction) {
    super(itemView, itemSelectConfig);
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    Intrinsics.checkNotNullParameter(itemSelectConfig, "itemSelectConfig");
    Intrinsics.checkNotNullParameter(itemChangeAction, "itemChangeAction");
    this.itemChangeAction = itemChangeAction;
    View findViewById = itemView.findViewById(R.id.tv_label);
    Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_label)");
    this.labelView = (TextView) findViewById;
    View findViewById2 = itemView.findViewById(R.id.tv_value);
    Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_value)");
    this.valueView = (TextView) findViewById2;
    // The layout must provide view_switch as a SwitchCompat; a missing view fails the null check
    // and another type fails the cast.
    View findViewById3 = itemView.findViewById(R.id.view_switch);
    Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.view_switch)");
    this.switchView = (SwitchCompat) findViewById3;
  }

  @Override
  public void bind(Object item) {
    Intrinsics.checkNotNullParameter(item, "item");
    if (item instanceof ChildWatchMenuOption) {
      this.labelView.setText(((ChildWatchMenuOption) item).label);
      // The value text is cleared so a recycled row shows no leftover value.
      this.valueView.setText(null);
      // Detaching first stops setChecked from firing the listener for the item this holder showed
      // before, which would write the new state into that old item.
      this.switchView.setOnCheckedChangeListener(null);
      this.switchView.setChecked(((ChildWatchMenuOption) item).checked);
      // Attached only after the state is set, so only user toggles reach the callback.
      this.switchView.setOnCheckedChangeListener(new CheckedListener(this, item));
    }
  }
}
