/*
 * Row holder for crash log entries; for a LocationItem it fills the crash row with the formatted
 * size, the timestamp taken from item.end and the brief text, using the base class helpers.
 */
package app.cache.ui.logs;

import androidx.annotation.NonNull;

import app.recycler.MultiTypeAdapter;
import app.setting.listener.LocationItem;
import app.setting.listener.ListItem;
import app.ui.binding.CrashLogItemBinding;

import java.util.Date;

public final class CrashLogViewHolder extends BaseLogViewHolder {

  public final CrashLogItemBinding binding;

  public CrashLogViewHolder(@NonNull CrashLogItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  /**
   * Any ListItem that is not a LocationItem leaves the views as they were, including text from an
   * earlier bind of this recycled row.
   */
  @Override public void bind(MultiTypeAdapter<ListItem> adapter, ListItem item) {
    if (item instanceof LocationItem) {
      binding.valueText.setText(formatSize(item));

      Date date = toDate(item.end);
      binding.countText.setText(formatDate(date));
      binding.labelText.setText(((LocationItem) item).brief);
    }
  }
}
