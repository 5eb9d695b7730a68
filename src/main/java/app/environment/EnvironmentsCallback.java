/*
 * Environment listener that only keeps its activity, which the click listener reads to reach the
 * adapter.
 */
package app.environment;

import anc.foundation.restclient.view.EnvironmentsActivity;

public final class EnvironmentsCallback implements EnvironmentsActivity.EnvironmentListener {
  public final EnvironmentsActivity activity;

  public EnvironmentsCallback(EnvironmentsActivity activity) {
    this.activity = activity;
  }
}
