/*
 * A SelectInput that starts in select mode and can be switched to typed input: setEnableTextInput
 * makes it focusable with a cursor, calls setSelectMode with the opposite flag, then records the
 * choice.
 */
package anc.form.input;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

public final class SelectOrTextInput extends SelectInput {

  public boolean enableTextInput;

  public SelectOrTextInput(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  public final boolean getEnableTextInput() {
    return this.enableTextInput;
  }

  public final void setEnableTextInput(boolean enable) {
    this.setCursorVisible(enable);
    this.setFocusableInTouchMode(enable);
    this.setFocusable(enable);
    this.setSelectMode(!enable);
    this.enableTextInput = enable;
  }
}
