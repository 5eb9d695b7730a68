/*
 * Observes the selected calendar date and writes it into the pager title of the programs fragment.
 * A date on the current day shows the localized today string; any other date is rendered by the
 * view model's formatter.
 */
package app.daycare.programs;

import anc.feature.daycare.ui.fragment.ProgramsFragment;

import android.text.format.DateUtils;

import androidx.lifecycle.Observer;

import com.pelvivio.anetcheckin.R;

import app.daycare.binding.PagerBinding;

import java.util.Calendar;

/**
 * Observing date label.
 */
public final class DateLabelObserver implements Observer<Calendar> {
  public final ProgramsFragment fragment;

  @Override
  public final void onChanged(Calendar it) {
    // DateUtils.isToday compares the instant against the current day in the default time zone, so
    // any time of day on today's date takes this branch.
    if (DateUtils.isToday(it.getTimeInMillis())) {
      PagerBinding binding = fragment.binding;
      binding.pagerItem.titleText.setText(fragment.getString(R.string.daycare_today));
    } else {
      PagerBinding binding = fragment.binding;
      // The formatter's own pattern decides how a non-today date reads; the Calendar is passed as
      // a Date.
      binding.pagerItem.titleText.setText(fragment.getViewModel().getDateFormatter().format(it.getTime()));
    }
  }

  public DateLabelObserver(ProgramsFragment fragment) {
    this.fragment = fragment;
  }
}
