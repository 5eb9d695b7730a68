/*
 * Handles a click on the date control by opening a SkippableDatePickerDialog preset to the view
 * model's current calendar, or to now when none is set. A picked date goes to DateSetListener,
 * which passes it to the fragment's setupPager. A neutral today button moves the picker's
 * selection to the current date.
 */
package app.daycare.programs;

import anc.feature.daycare.ui.fragment.ProgramsFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.pelvivio.anetcheckin.R;

import app.dialog.SkippableDatePickerDialog;

import java.util.Calendar;

/**
 * Pick a query date listener.
 */
public final class DatePickerClickListener implements View.OnClickListener {
  public final ProgramsFragment fragment;

  @Override
  public final void onClick(View v) {
    Calendar calendar = fragment.getViewModel().getCalendar().getValue();
    // With no calendar in the view model yet, the dialog opens on the current date instead of
    // failing.
    if (calendar == null) {
      calendar = Calendar.getInstance();
    }
    Context ctx = fragment.requireContext();
    int year = calendar.get(Calendar.YEAR);
    // The month is read as Calendar's zero-based value and passed on unchanged. DateSetListener
    // writes it back into a Calendar the same way, so no plus or minus one is applied.
    int month = calendar.get(Calendar.MONTH);
    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    DateSetListener listener = new DateSetListener(fragment);
    SkippableDatePickerDialog dialog = new SkippableDatePickerDialog(ctx, year, month, dayOfMonth, listener);
    // The neutral button gets its own listener, which holds the dialog so it can update the shown
    // date in place.
    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, fragment.getString(R.string.daycare_today), new TodayButtonListener(dialog));
    dialog.show();
  }

  public DatePickerClickListener(ProgramsFragment fragment) {
    this.fragment = fragment;
  }
}
