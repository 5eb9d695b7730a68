/*
 * Asks the view model to recompute whether login is enabled on every change of the observed value,
 * ignoring the value.
 */
package app.login.cold;

import androidx.lifecycle.Observer;

public final class ColdLoginSuccessObserver implements Observer {

  public final ColdLoginViewModel viewModel;

  public ColdLoginSuccessObserver(ColdLoginViewModel coldLoginViewModel) {
    this.viewModel = coldLoginViewModel;
  }

  @Override public final void onChanged(Object obj) {
    viewModel.updateLoginEnabled();
  }
}
