/*
 * Click handler for an environment row. It reads the row's listener and environment from the
 * holder and does nothing if either is null. Otherwise it reaches the adapter through the
 * listener's activity and makes the clicked environment the current one.
 */
package app.environment;

import anc.foundation.restclient.view.EnvironmentsActivity;
import app.environment.config.EnvironmentEntry;

import android.view.View;

import java.util.Objects;

public final class EnvironmentClickListener implements View.OnClickListener {
  public final EnvironmentsActivity.EnvironmentViewHolder holder;

  public EnvironmentClickListener(EnvironmentsActivity.EnvironmentViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    EnvironmentsActivity.EnvironmentViewHolder holder = this.holder;
    EnvironmentsActivity.EnvironmentListener listener = holder.listener;
    if (listener != null) {
      EnvironmentEntry environment = holder.environment;
      if (environment != null) {
        // The cast assumes the listener is an EnvironmentsCallback, and any other type throws
        // ClassCastException. requireNonNull fails fast if the activity has no adapter yet. The id
        // comparison below also needs adapter.currentEnvironment to be non-null.
        EnvironmentsActivity.EnvironmentAdapter adapter = ((EnvironmentsCallback) listener).activity.adapter;
        Objects.requireNonNull(adapter);
        // Select the clicked environment and refresh the list when it changed
        if (!environment.id.equals(adapter.currentEnvironment.id)) {
          adapter.currentEnvironment = environment;
          adapter.notifyDataSetChanged();
        }
      }
    }
  }
}
