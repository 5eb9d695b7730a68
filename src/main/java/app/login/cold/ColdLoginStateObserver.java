package app.login.cold;

import anc.feature.user.view.login.cold.ColdLoginFragment;

import app.core.Resource;
import app.core.Status;
import app.login.LoginHost;

import d.v.d0;

public final class ColdLoginStateObserver implements d0 {

  public final ColdLoginFragment fragment;

  public ColdLoginStateObserver(ColdLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void d(Object obj) {
    Resource resource = (Resource) obj;
    // Loading is hidden for every result, before branching on the status.
    fragment.showLoading(false);
    Status status = resource.status;
    switch (status) {
      case SUCCESS:
        ((LoginHost) fragment.loginHost.getValue()).onLoginCompleted();
        break;
      // Any status other than SUCCESS is shown as an error, even when resource.error is null.
      default:
        fragment.showError(resource.error);
        break;
    }
  }
}
