package app.login.cold;

import d.v.d0;

public final class ColdLoginNoticeObserver implements d0 {

  public final ColdLoginViewModel viewModel;

  public ColdLoginNoticeObserver(ColdLoginViewModel coldLoginViewModel) {
    this.viewModel = coldLoginViewModel;
  }

  /**
   * Any emitted value, whatever it holds, re-evaluates whether login is enabled.
   */
  @Override public final void d(Object obj) {
    viewModel.updateLoginEnabled();
  }
}
