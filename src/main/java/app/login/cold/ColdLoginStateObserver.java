/*
 * Handles a finished login result: it clears the loading state, then on success tells the
 * activity-level LoginViewModel that login is complete, and otherwise passes the result's error to
 * the fragment's input validation.
 */
package app.login.cold;

import anc.feature.user.view.login.cold.ColdLoginFragment;

import app.core.Resource;
import app.core.Status;
import anc.feature.user.view.login2.LoginViewModel;

import androidx.lifecycle.Observer;

public final class ColdLoginStateObserver implements Observer {

  public final ColdLoginFragment fragment;

  public ColdLoginStateObserver(ColdLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onChanged(Object obj) {
    Resource resource = (Resource) obj;
    fragment.setLoading(false);
    Status status = resource.status;
    switch (status) {
      case SUCCESS:
        ((LoginViewModel) fragment.activityViewModel.getValue()).onLoginCompleted();
        break;
      // Any status other than SUCCESS goes to validation.
      default:
        fragment.validateInput(resource.error);
        break;
    }
  }
}
