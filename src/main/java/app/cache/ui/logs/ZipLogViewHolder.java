/*
 * Row holder for the zip archive entry; for a DividerItem it shows the formatted size and the
 * timestamp taken from item.end, with no brief text, unlike the other log rows.
 */
package app.cache.ui.logs;

import androidx.annotation.NonNull;

import app.recycler.MultiTypeAdapter;
import app.setting.listener.DividerItem;
import app.setting.listener.ListItem;
import app.ui.binding.FooterBinding;

import java.util.Date;

public final class ZipLogViewHolder extends BaseLogViewHolder {

  public final FooterBinding binding;

  public ZipLogViewHolder(@NonNull FooterBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  @Override public void bind(MultiTypeAdapter<ListItem> adapter, ListItem item) {
    if (item instanceof DividerItem) {
      // Label and value are swapped compared with the other log rows: here labelText receives the
      // size and valueText the date.
      binding.labelText.setText(formatSize(item));

      Date date = toDate(item.end);
      binding.valueText.setText(formatDate(date));
    }
  }
}
