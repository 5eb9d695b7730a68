/*
 * Handles the date picker's neutral today button by setting the dialog's ignoreDismiss flag and
 * moving its selected date to the current day.
 */
package app.daycare.programs;

import android.content.DialogInterface;

import app.dialog.SkippableDatePickerDialog;

import java.util.Calendar;

public final class TodayButtonListener implements DialogInterface.OnClickListener {
  public final SkippableDatePickerDialog dialog;

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    SkippableDatePickerDialog dialog = this.dialog;
    dialog.ignoreDismiss = true;
    Calendar today = Calendar.getInstance();
    // The month stays Calendar's zero-based value, the same form DatePickerClickListener used when
    // it built the dialog.
    dialog.updateDate(
      today.get(Calendar.YEAR),
      today.get(Calendar.MONTH),
      today.get(Calendar.DAY_OF_MONTH)
    );
  }

  public TodayButtonListener(SkippableDatePickerDialog dialog) {
    this.dialog = dialog;
  }
}
