/*
 * Pushes each emitted list of log entries into the owning fragment's logsAdapter, replacing its
 * items; the adapter must already be set, or the observer throws.
 */
package app.setting.listener;

import anc.feature.user.view.setting.item.SettingFeedbackFragment;

import androidx.lifecycle.Observer;

import app.recycler.MultiTypeAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackLogsObserver implements Observer {
  public final SettingFeedbackFragment fragment;
  public FeedbackLogsObserver(SettingFeedbackFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object list) {

    SettingFeedbackFragment owner = this.fragment;
    // The value must be a List; anything else fails this cast, and null fails the check below.
    List it = (List) list;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    MultiTypeAdapter<ListItem> multiTypeAdapter = owner.logsAdapter;
    if (multiTypeAdapter != null) {
      Intrinsics.checkNotNullExpressionValue(it, "it");
      multiTypeAdapter.setItems(it);
    } else {
      // This call always throws an UninitializedPropertyAccessException, so the following throw is
      // never reached.
      Intrinsics.throwUninitializedPropertyAccessException("logsAdapter");
      throw null;
    }
  }
}
