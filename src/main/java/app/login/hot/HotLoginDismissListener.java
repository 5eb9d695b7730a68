/*
 * Stateless dialog button handler that just dismisses the dialog, shared through INSTANCE, for
 * example as a cancel button.
 */
package app.login.hot;

import android.content.DialogInterface;

public final class HotLoginDismissListener implements DialogInterface.OnClickListener {
  public static final HotLoginDismissListener INSTANCE = new HotLoginDismissListener();

  @Override public final void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
  }
}
