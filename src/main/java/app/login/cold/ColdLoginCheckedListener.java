/*
 * Copies the remember-me checkbox state into the login view model each time the user toggles it,
 * keeping the model's rememberMe value in step with the checkbox.
 */
package app.login.cold;

import anc.feature.user.view.login.cold.ColdLoginFragment;

import android.widget.CompoundButton;

public final class ColdLoginCheckedListener implements CompoundButton.OnCheckedChangeListener {

  public final ColdLoginFragment fragment;

  public ColdLoginCheckedListener(ColdLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    fragment.getLoginViewModel().getRememberMe().setValue(z);
  }
}
