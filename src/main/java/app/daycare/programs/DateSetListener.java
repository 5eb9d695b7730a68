/*
 * Receives the date chosen in the picker and hands the programs fragment a Calendar for it through
 * setupPager.
 */
package app.daycare.programs;

import anc.feature.daycare.ui.fragment.ProgramsFragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
  public final ProgramsFragment fragment;

  @Override
  public final void onDateSet(DatePicker v, int year, int month, int dayOfMonth) {
    // Starts from the current instant and replaces only year, month and day, so the hour, minute
    // and second keep the moment of selection.
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.YEAR, year);
    cal.set(Calendar.MONTH, month);
    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    fragment.setupPager(cal);
  }

  public DateSetListener(ProgramsFragment fragment) {
    this.fragment = fragment;
  }
}
