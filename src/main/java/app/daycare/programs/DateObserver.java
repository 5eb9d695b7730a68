/*
 * Observes the selected date and sets the program_date label in the list fragment's view. The
 * label shows the today string, or a yyyy-MM-dd text produced by the shared view model's Timezone
 * formatter.
 */
package app.daycare.programs;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pelvivio.anetcheckin.R;

import app.core.AppUtilsKt;

import app.restclient.Timezone;

import java.util.Calendar;
import java.util.Date;

/**
 * Date observing.
 * If the date is today, shown 'Today'.
 */
public final class DateObserver implements Observer<Calendar> {
  public final ProgramListFragment fragment;

  @Override
  public final void onChanged(Calendar it) {
    View view = fragment.getView();
    // When the fragment has no view the label is null, and both branches return before touching
    // it.
    TextView label = (TextView) (view == null ? null : AppUtilsKt.findTypedView(view, R.id.program_date));
    Date time = it.getTime();
    String text;
    if (AppUtilsKt.isToday(time)) {
      if (label == null) {
        return;
      }
      text = fragment.getString(R.string.daycare_today);
    } else {
      if (label == null) {
        return;
      }
      Date date = it.getTime();
      // The formatter's current value is cast to Timezone and given an explicit pattern, giving a
      // four-digit year and two-digit month and day joined by hyphens.
      text = ((Timezone) fragment.getSharedViewModel().getFormatter().getValue()).format(date, "yyyy-MM-dd");
    }
    label.setText(text);
  }

  public DateObserver(ProgramListFragment fragment) {
    this.fragment = fragment;
  }
}
