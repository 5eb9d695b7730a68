/*
 * Pushes each text change from the account input into the login view model's username value, so
 * the model always holds the field's current text.
 */
package app.login.cold;

import anc.feature.user.view.login.cold.ColdLoginFragment;
import anc.foundation.resources.widget.view.InputView;

public final class ColdLoginAccountTextListener implements InputView.OnTextChangedListener {

  public final ColdLoginFragment fragment;

  public ColdLoginAccountTextListener(ColdLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onTextChanged(String str) {
    fragment.getLoginViewModel().getUsername().setValue(str);
  }
}
