/*
 * Retry button of the organization error dialog: it shows loading again, requests a fresh
 * organization load through the refresh trigger, then closes the dialog.
 */
package app.login.hot;

import anc.feature.user.view.login.hot.HotLoginFragment;

import android.content.DialogInterface;

public final class HotLoginRetryDialogListener implements DialogInterface.OnClickListener {

  public final HotLoginFragment fragment;

  public HotLoginRetryDialogListener(HotLoginFragment hotLoginFragment) {
    this.fragment = hotLoginFragment;
  }

  @Override public final void onClick(DialogInterface dialogInterface, int i) {
    fragment.setLoading(true);
    fragment.getHotLoginViewModel().getOrganizationRefreshTrigger().postValue(null);
    dialogInterface.dismiss();
  }
}
