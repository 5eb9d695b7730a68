/*
 * Holds a single-label row for a ToggleMenuOption: the item's checked flag decides whether the row
 * is enabled and clickable, and the select config decides its selected look.
 */
package app.setting.viewholder;

import android.view.View;
import android.widget.TextView;

import app.settings.ui.ToggleMenuOption;

import com.pelvivio.anetcheckin.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleViewHolder extends BaseViewHolder {
  public final ItemClickAction itemAction;
  public TextView labelView;

  public ToggleViewHolder(View itemView, ItemSelectConfig itemSelectConfig, ItemClickAction itemAction) {
    super(itemView, itemSelectConfig);
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    Intrinsics.checkNotNullParameter(itemSelectConfig, "itemSelectConfig");
    Intrinsics.checkNotNullParameter(itemAction, "itemAction");
    this.itemAction = itemAction;
    View findViewById = itemView.findViewById(R.id.tv_label);
    Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_label)");
    this.labelView = (TextView) findViewById;
  }

  @Override
  public void bind(Object item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Other item types leave the row as its previous bind left it.
    if (item instanceof ToggleMenuOption) {
      this.labelView.setText(((ToggleMenuOption) item).label);
      // Here checked drives the enabled state rather than a switch, so unchecked rows are shown
      // disabled.
      itemView.setEnabled(((ToggleMenuOption) item).checked);
      this.labelView.setEnabled(((ToggleMenuOption) item).checked);
      boolean isValueSelected = getAdapterPosition() == this.selectConfig.getSelectedPosition();
      itemView.setSelected(isValueSelected);
      this.labelView.setSelected(isValueSelected);
      // Only checked items get a listener; for unchecked ones none is set here, and the row is
      // disabled above.
      if (((ToggleMenuOption) item).checked) {
        itemView.setOnClickListener(new EnabledClickListener(this, item));
      }
    }
  }
}
