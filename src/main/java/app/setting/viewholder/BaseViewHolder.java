/*
 * Base for the settings row holders: each subclass fills its views in bind and can compare its
 * adapter position with selectConfig to draw the selected state.
 */
package app.setting.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
  /**
   * Public and non-final, so the selection source can be replaced after construction.
   */
  public ItemSelectConfig selectConfig;

  public BaseViewHolder(View itemView, ItemSelectConfig itemSelectedConfig) {
    super(itemView);
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    Intrinsics.checkNotNullParameter(itemSelectedConfig, "itemSelectedConfig");
    this.selectConfig = itemSelectedConfig;
  }

  public abstract void bind(Object item);
}
