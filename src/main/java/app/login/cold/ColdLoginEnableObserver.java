/*
 * Reacts to the view model's enable-login flag by enabling or disabling the submit button and
 * switching its icon to match.
 */
package app.login.cold;

import anc.feature.user.view.login.cold.ColdLoginFragment;

import app.ui.binding.FormBinding;

import com.pelvivio.anetcheckin.R;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ColdLoginEnableObserver implements Observer {

  public final ColdLoginFragment fragment;

  public ColdLoginEnableObserver(ColdLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onChanged(Object obj) {
    Boolean enableLogin = (Boolean) obj;
    Intrinsics.checkNotNullExpressionValue(enableLogin, "enableLogin");
    boolean enabled = enableLogin;
    FormBinding binding = fragment.binding;
    // The fragment's binding must be set when this fires; a null binding makes the check throw
    // rather than skip.
    Intrinsics.checkNotNull(binding);
    binding.submitButton.setEnabled(enabled);
    // True picks the active check icon and false the disabled one, so the icon always agrees with
    // the button's enabled state.
    int iconRes = enabled ? R.drawable.user_ic_login_btn_check : R.drawable.user_ic_login_btn_check_disable;
    FormBinding binding2 = fragment.binding;
    Intrinsics.checkNotNull(binding2);
    binding2.submitButton.setIconResource(iconRes);
  }
}
