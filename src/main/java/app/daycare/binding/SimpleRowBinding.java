/*
 * Holds a row's content layout and label text view. The constructor stores both, and callers fill
 * the label directly.
 */
package app.daycare.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SimpleRowBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView labelText;

  public SimpleRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView labelText) {
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }
}
