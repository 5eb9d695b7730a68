/*
 * Shared base for the log list rows, which turns a ListItem's millisecond timestamp into a date
 * string and its byte count into a kilobyte or megabyte label. A Timezone is fetched lazily on
 * first use and then kept for the holder. toDate and formatDate both read it. Subclasses call
 * formatSize on the item, and toDate then formatDate on item.end, inside their bind methods.
 */
package app.cache.ui.logs;

import android.view.View;

import androidx.annotation.NonNull;

import app.recycler.BaseViewHolder;
import app.restclient.Timezone;
import app.setting.listener.ListItem;

import com.pelvivio.anetcheckin.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;

public abstract class BaseLogViewHolder extends BaseViewHolder<ListItem> {

  /**
   * Filled by GsonSupplier on the first getValue call; later reads on this holder return that same
   * Timezone.
   */
  public final Lazy gson =
      LazyKt.lazy(GsonSupplier.INSTANCE);

  public BaseLogViewHolder(@NonNull View itemView) {
    super(itemView);
  }

  /**
   * Passes the epoch milliseconds through a default Calendar and back, so the returned Date holds
   * the same instant as new Date(timestamp).
   */
  public final Date toDate(long timestamp) {
    // the formatter must be available; the calendar itself uses the default zone and locale
    Objects.requireNonNull((Timezone) gson.getValue());
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(timestamp));
    return calendar.getTime();
  }

  public final String formatDate(@NonNull Date date) {
    return ((Timezone) gson.getValue()).formatDefault(date, "yyyy-MM-dd HH:mm:ss.SSS");
  }

  public final String formatSize(@NonNull ListItem item) {
    // item.start is read as a byte count. For example, 524288 bytes gives 512.0 KB, which is under
    // the 1024 cutoff and is shown as KB. 3145728 bytes gives 3072 KB, which falls through to 3.0
    // MB.
    final float sizeKb = item.start / 1024.0F;
    if (sizeKb < 1024.0F) {
      return String.format(itemView.getContext().getString(R.string.user_settings_log_size_kb), sizeKb);
    }

    final float sizeMb = sizeKb / 1024.0F;
    return String.format(itemView.getContext().getString(R.string.user_settings_log_size_mb), sizeMb);
  }

  /**
   * Function handed to LazyKt.lazy, which calls Timezone.current() when the lazy field is first
   * read.
   */
  public static final class GsonSupplier extends Lambda<Timezone> implements Function0<Timezone> {
    public static final GsonSupplier INSTANCE = new GsonSupplier();

    public GsonSupplier() {
      super(0);
    }

    @Override public Timezone invoke() {
      return Timezone.current();
    }
  }
}
