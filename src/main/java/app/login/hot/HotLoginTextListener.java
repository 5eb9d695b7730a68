/*
 * Stores each name input change in the hot login view model's username, and enables the save
 * button with its matching icon only while the text is non-empty.
 */
package app.login.hot;

import anc.feature.user.view.login.hot.HotLoginFragment;
import anc.foundation.resources.widget.view.InputView;

import app.ui.binding.ProfileBinding;

import com.pelvivio.anetcheckin.R;

import kotlin.jvm.internal.Intrinsics;

public final class HotLoginTextListener implements InputView.OnTextChangedListener {

  public final HotLoginFragment fragment;

  public HotLoginTextListener(HotLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onTextChanged(String str) {
    fragment.getHotLoginViewModel().getUsername().setValue(str);
    // Null and "" both give false, so the button is disabled; "a" gives true.
    boolean z = !(str == null || str.length() == 0);
    ProfileBinding binding = fragment.binding;
    Intrinsics.checkNotNull(binding);
    binding.saveButton.setEnabled(z);
    int iconRes = z ? R.drawable.user_ic_login_btn_check : R.drawable.user_ic_login_btn_check_disable;
    ProfileBinding binding2 = fragment.binding;
    Intrinsics.checkNotNull(binding2);
    binding2.saveButton.setIconResource(iconRes);
  }
}
