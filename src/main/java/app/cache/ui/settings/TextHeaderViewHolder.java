/*
 * Header row holder that shows a LabelItem's label as the section title; any other item leaves the
 * title unchanged.
 */
package app.cache.ui.settings;

import androidx.annotation.NonNull;

import app.recycler.BaseViewHolder;
import app.recycler.MultiTypeAdapter;
import app.settings.ui.LabelItem;
import app.ui.binding.HeaderBinding;

public final class TextHeaderViewHolder extends BaseViewHolder<Object> {

  public final HeaderBinding binding;

  public TextHeaderViewHolder(@NonNull HeaderBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  @Override public void bind(MultiTypeAdapter<Object> adapter, Object item) {
    if (item instanceof LabelItem) {
      binding.titleText.setText(((LabelItem) item).label);
    }
  }
}
