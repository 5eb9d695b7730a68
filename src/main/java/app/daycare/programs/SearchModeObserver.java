/*
 * Enables the list fragment's pull-to-refresh when the search-mode flag is true and disables it
 * when false. The update is skipped if the layout is absent.
 */
package app.daycare.programs;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SearchModeObserver implements Observer<Boolean> {
  public final ProgramListFragment fragment;

  @Override
  public final void onChanged(Boolean searchMode) {
    SwipeRefreshLayout layout = fragment.getSwipeRefreshLayout();
    if (layout != null) {
      layout.setEnabled(searchMode);
    }
  }

  public SearchModeObserver(ProgramListFragment fragment) {
    this.fragment = fragment;
  }
}
