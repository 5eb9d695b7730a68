/*
 * Holds a row with a label and an optional subtitle for a LabeledMenuOption. The subtitle view's
 * visibility depends on whether the subtitle has text, the selected row is marked, and clicks are
 * reported through itemAction.
 */
package app.setting.viewholder;

import android.view.View;
import android.widget.TextView;

import app.settings.ui.LabeledMenuOption;

import com.pelvivio.anetcheckin.R;

import kotlin.jvm.internal.Intrinsics;

public final class ValueViewHolder extends BaseViewHolder {
  public final ItemClickAction itemAction;
  public TextView labelView;
  public TextView valueView;

  public ValueViewHolder(View itemView, ItemSelectConfig itemSelectConfig, ItemClickAction itemAction) {
    super(itemView, itemSelectConfig);
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    Intrinsics.checkNotNullParameter(itemSelectConfig, "itemSelectConfig");
    Intrinsics.checkNotNullParameter(itemAction, "itemAction");
    this.itemAction = itemAction;
    View findViewById = itemView.findViewById(R.id.tv_label);
    Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_label)");
    this.labelView = (TextView) findViewById;
    View findViewById2 = itemView.findViewById(R.id.tv_value);
    Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_value)");
    this.valueView = (TextView) findViewById2;
  }

  @Override
  public void bind(Object item) {
    Intrinsics.checkNotNullParameter(item, "item");
    if (item instanceof LabeledMenuOption) {
      this.labelView.setText(((LabeledMenuOption) item).label);
      this.valueView.setText(((LabeledMenuOption) item).subtitle);
      TextView textView = this.valueView;
      CharSequence subtitle = ((LabeledMenuOption) item).subtitle;
      boolean isVisible = false;
      // isVisible ends up true only for a null or empty subtitle, which selects 8 for the value
      // view; any text selects 0. Example: subtitle "" gives 8, "On" gives 0.
      if (subtitle == null || subtitle.length() == 0) {
        isVisible = true;
      }
      textView.setVisibility(isVisible ? 8 : 0);
      // Checked on every bind, so a recycled holder drops an old selected look once its position
      // differs from the config's.
      boolean isValueSelected = getAdapterPosition() == this.selectConfig.getSelectedPosition();
      itemView.setSelected(isValueSelected);
      this.labelView.setSelected(isValueSelected);
      this.valueView.setSelected(isValueSelected);
      // Set on each bind so the listener holds the current item.
      itemView.setOnClickListener(new ValueClickListener(this, item));
    }
  }
}
