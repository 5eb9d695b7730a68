/*
 * Row holder for plain log file entries; for a NameItem it writes the formatted size to valueText,
 * the timestamp from item.end to countText and the brief text to labelText.
 */
package app.cache.ui.logs;

import androidx.annotation.NonNull;

import app.recycler.MultiTypeAdapter;
import app.setting.listener.ListItem;
import app.setting.listener.NameItem;
import app.ui.binding.SummaryBinding;

import java.util.Date;

public final class SizeLogViewHolder extends BaseLogViewHolder {

  public final SummaryBinding binding;

  public SizeLogViewHolder(@NonNull SummaryBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  /**
   * Any other ListItem type leaves the row's views untouched, so stale text from a previous bind
   * of this recycled holder stays visible.
   */
  @Override public void bind(MultiTypeAdapter<ListItem> adapter, ListItem item) {
    if (item instanceof NameItem) {
      binding.valueText.setText(formatSize(item));

      Date date = toDate(item.end);
      binding.countText.setText(formatDate(date));
      binding.labelText.setText(((NameItem) item).brief);
    }
  }
}
