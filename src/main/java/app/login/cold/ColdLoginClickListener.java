/*
 * Starts a login attempt through the fragment's doLogin2 when the login button is clicked; the
 * clicked view is not used.
 */
package app.login.cold;

import anc.feature.user.view.login.cold.ColdLoginFragment;

import android.view.View;

public final class ColdLoginClickListener implements View.OnClickListener {

  public final ColdLoginFragment fragment;

  public ColdLoginClickListener(ColdLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View v) {
    fragment.doLogin2();
  }
}
