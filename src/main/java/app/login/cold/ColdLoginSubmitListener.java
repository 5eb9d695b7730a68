/*
 * Starts a login through doLogin2 when the input reports its done action, so it behaves the same
 * as a login button click.
 */
package app.login.cold;

import anc.feature.user.view.login.cold.ColdLoginFragment;
import anc.foundation.resources.widget.view.InputView;

public final class ColdLoginSubmitListener implements InputView.OnActionDoneListener {

  public final ColdLoginFragment fragment;

  public ColdLoginSubmitListener(ColdLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onActionDone(String str) {
    fragment.doLogin2();
  }
}
