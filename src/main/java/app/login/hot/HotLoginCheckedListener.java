/*
 * Mirrors the remember-me checkbox into the hot login view model's rememberMe value each time the
 * checkbox is toggled.
 */
package app.login.hot;

import anc.feature.user.view.login.hot.HotLoginFragment;

import android.widget.CompoundButton;

public final class HotLoginCheckedListener implements CompoundButton.OnCheckedChangeListener {

  public final HotLoginFragment fragment;

  public HotLoginCheckedListener(HotLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    fragment.getHotLoginViewModel().getRememberMe().setValue(z);
  }
}
