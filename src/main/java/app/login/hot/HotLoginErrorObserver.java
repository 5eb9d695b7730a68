/*
 * Reacts to a login result on the hot login screen. Success triggers an organization refresh by
 * posting null to the view model's refresh trigger. Any other status stops the loading indicator
 * and hands the error to ErrorPresenter for display, along with the error bar, the form container
 * and the name input from the fragment's binding, plus the context.
 */
package app.login.hot;

import anc.feature.user.view.login.hot.HotLoginFragment;
import anc.foundation.resources.widget.view.InputView;

import android.content.Context;
import android.widget.LinearLayout;

import app.core.Resource;
import app.core.Status;
import app.error.ErrorInfo;
import app.login.error.ErrorPresenter;
import app.ui.animation.ExpandController;
import app.ui.binding.ErrorBinding;
import app.ui.binding.ProfileBinding;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class HotLoginErrorObserver implements Observer {

  public final HotLoginFragment fragment;

  public HotLoginErrorObserver(HotLoginFragment hotLoginFragment) {
    this.fragment = hotLoginFragment;
  }

  @Override public final void onChanged(Object obj) {
    Resource resource = (Resource) obj;
    Status status = resource.status;
    switch (status) {
      case SUCCESS:
        fragment.getHotLoginViewModel().getOrganizationRefreshTrigger().postValue(null);
        break;
      default: {
        fragment.setLoading(false);
        ErrorInfo error = resource.error;
        ProfileBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ErrorBinding errorBar = binding.avatarBinding;
        // The expand controller is created on the first error and cached in the fragment's
        // navigator field, so later errors reuse it and can cancel its pending animation.
        if (fragment.navigator == null) {
          fragment.navigator = new ExpandController();
        }
        ExpandController errorAnimation = fragment.navigator;
        if (errorAnimation == null) {
          throw new AssertionError("Set to null by another thread");
        }
        ProfileBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        LinearLayout inputForm = binding2.container;
        Context context = fragment.requireContext();
        ProfileBinding binding3 = fragment.binding;
        Intrinsics.checkNotNull(binding3);
        // The binding's nameInput is passed as the password input; ErrorPresenter only uses it for
        // the admin login action of its dialogs.
        InputView passwordInput = binding3.nameInput;
        ErrorPresenter.Companion presenter = ErrorPresenter.companion;
        Intrinsics.checkNotNullExpressionValue(errorBar, "errorBar");
        Intrinsics.checkNotNullExpressionValue(inputForm, "inputForm");
        Intrinsics.checkNotNullExpressionValue(passwordInput, "passwordInput");
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        presenter.showError(error, errorBar, errorAnimation, inputForm, passwordInput, context);
        break;
      }
    }
  }
}
