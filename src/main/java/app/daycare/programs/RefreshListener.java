/*
 * Handles pull-to-refresh on the program list by passing the shared view model's selected date
 * back to the fragment's setDate.
 */
package app.daycare.programs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Calendar;

/**
 * Pull down to refresh listener.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final ProgramListFragment fragment;

  @Override
  public final void onRefresh() {
    Calendar calendar = fragment.getSharedViewModel().getSelectedDate().getValue();
    // When no date has been selected yet, the gesture leaves the fragment untouched.
    if (calendar != null) {
      fragment.setDate(calendar);
    }
  }

  public RefreshListener(ProgramListFragment fragment) {
    this.fragment = fragment;
  }
}
