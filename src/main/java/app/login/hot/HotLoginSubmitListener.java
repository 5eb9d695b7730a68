/*
 * Starts the hot login through doLogin when the input reports its done action, matching a login
 * button click.
 */
package app.login.hot;

import anc.feature.user.view.login.hot.HotLoginFragment;
import anc.foundation.resources.widget.view.InputView;

public final class HotLoginSubmitListener implements InputView.OnActionDoneListener {

  public final HotLoginFragment fragment;

  public HotLoginSubmitListener(HotLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onActionDone(String str) {
    fragment.doLogin();
  }
}
