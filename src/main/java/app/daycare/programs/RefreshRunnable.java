/*
 * A Runnable that sets a SwipeRefreshLayout's refreshing indicator to the state captured at
 * construction, so the change can be posted and applied later.
 */
package app.daycare.programs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Refresh running.
 */
public final class RefreshRunnable implements Runnable {
  public final SwipeRefreshLayout layout;
  /**
   * true shows the refresh indicator and false hides it.
   */
  public final boolean running;

  @Override
  public final void run() {
    SwipeRefreshLayout layout = this.layout;
    boolean running = this.running;
    layout.setRefreshing(running);
  }

  public RefreshRunnable(SwipeRefreshLayout layout, boolean running) {
    this.layout = layout;
    this.running = running;
  }
}
