/*
 * Holds a name-display row with a label and a value. Binding a NameDisplayMenuOption sets the
 * label, a text for its name order and the selected state, and attaches a click listener that
 * reports the item.
 */
package app.setting.viewholder;

import anc.feature.user.api.data.NameDisplayStyle;

import android.view.View;
import android.widget.TextView;

import app.settings.ui.NameDisplayMenuOption;

import com.pelvivio.anetcheckin.R;

import kotlin.jvm.internal.Intrinsics;

public final class NameStyleViewHolder extends BaseViewHolder {
  public final ItemClickAction itemAction;
  public TextView labelView;
  public TextView valueView;

  public NameStyleViewHolder(View itemView, ItemSelectConfig itemSelectConfig, ItemClickAction itemAction) {
    super(itemView, itemSelectConfig);
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    Intrinsics.checkNotNullParameter(itemSelectConfig, "itemSelectConfig");
    Intrinsics.checkNotNullParameter(itemAction, "itemAction");
    this.itemAction = itemAction;
    // Both views are looked up once here and reused on every bind; the layout must contain
    // tv_label and tv_value or the null check throws.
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
    // Other item types leave the views and listener from any earlier bind unchanged.
    if (item instanceof NameDisplayMenuOption) {
      this.labelView.setText(((NameDisplayMenuOption) item).label);
      // Only FirstLast shows the first-last text; every other style, null included, shows
      // last-first.
      this.valueView.setText(((NameDisplayMenuOption) item).nameStyle == NameDisplayStyle.FirstLast ? R.string.user_settings_first_last : R.string.user_settings_last_first);
      // Example: with selected position 3, only the holder bound at position 3 marks its row and
      // both texts selected; every other holder clears the flag, which matters because holders are
      // recycled.
      boolean isValueSelected = getAdapterPosition() == this.selectConfig.getSelectedPosition();
      itemView.setSelected(isValueSelected);
      this.labelView.setSelected(isValueSelected);
      this.valueView.setSelected(isValueSelected);
      // A new listener is made on each bind so it captures the current item.
      itemView.setOnClickListener(new NameOptionClickListener(this, item));
    }
  }
}
