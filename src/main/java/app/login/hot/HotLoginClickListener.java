/*
 * Runs the fragment's doLogin when the login button is clicked; the clicked view is not used.
 */
package app.login.hot;

import anc.feature.user.view.login.hot.HotLoginFragment;

import android.view.View;

public final class HotLoginClickListener implements View.OnClickListener {

  public final HotLoginFragment fragment;

  public HotLoginClickListener(HotLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View v) {
    fragment.doLogin();
  }
}
