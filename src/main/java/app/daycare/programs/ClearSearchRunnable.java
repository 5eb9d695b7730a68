/*
 * A Runnable that, when run, clears the programs screen's search by setting the view model's
 * trigger to null.
 */
package app.daycare.programs;

import anc.feature.daycare.ui.fragment.ProgramsFragment;

/**
 * Clear search runnable.
 */
public final class ClearSearchRunnable implements Runnable {
  public final ProgramsFragment fragment;

  @Override
  public final void run() {
    fragment.getViewModel().getTrigger().setValue(null);
  }

  public ClearSearchRunnable(ProgramsFragment fragment) {
    this.fragment = fragment;
  }
}
