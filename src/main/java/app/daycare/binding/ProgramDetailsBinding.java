/*
 * Groups the root layout of a program details view with its five text views for name, time, date,
 * facility and status. The constructor stores each view as passed. Nothing here binds data, so
 * callers write to the fields directly.
 */
package app.daycare.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ProgramDetailsBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView facilityText;

  @NonNull
  public final TextView statusText;

  public ProgramDetailsBinding(@NonNull LinearLayout rootLayout, @NonNull TextView nameText,
      @NonNull TextView timeText, @NonNull TextView dateText, @NonNull TextView facilityText,
      @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.facilityText = facilityText;
    this.statusText = statusText;
  }
}
