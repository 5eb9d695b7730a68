/*
 * Reacts to scroll changes by showing the fragment's item line once the recycler view is scrolled
 * away from the top, and hiding it again at the top.
 */
package app.daycare.programs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List scrolling listener.
 */
public final class ScrollListener implements View.OnScrollChangeListener {
  public final ProgramListFragment fragment;

  /**
   * Toggle item line each time when scroll recycler view.
   */
  @Override
  public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    // The line view comes from a lazily resolved delegate and can be null, in which case nothing
    // is toggled.
    View line = (View) fragment.itemLine$delegate.getValue();
    if (line != null) {
      RecyclerView recyclerView = fragment.getRecyclerView();
      // Uses the recycler's own vertical offset rather than the scrollY argument; an offset of 0
      // means the list is at its top. Visibility is written only when it actually changes.
      if (recyclerView.computeVerticalScrollOffset() > 0) {
        if (line.getVisibility() != View.VISIBLE) {
          line.setVisibility(View.VISIBLE);
        }
      } else if (line.getVisibility() != View.GONE) {
        line.setVisibility(View.GONE);
      }
    }
  }

  public ScrollListener(ProgramListFragment fragment) {
    this.fragment = fragment;
  }
}
