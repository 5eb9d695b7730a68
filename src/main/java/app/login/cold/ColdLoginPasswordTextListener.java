/*
 * Forwards each password field text change into the login view model's password value, the same
 * way the account listener feeds the username.
 */
package app.login.cold;

import anc.feature.user.view.login.cold.ColdLoginFragment;
import anc.foundation.resources.widget.view.InputView;

public final class ColdLoginPasswordTextListener implements InputView.OnTextChangedListener {

  public final ColdLoginFragment fragment;

  public ColdLoginPasswordTextListener(ColdLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onTextChanged(String str) {
    fragment.getLoginViewModel().getPassword().setValue(str);
  }
}
