/*
 * Handles the organization load result on the hot login screen and always clears loading first.
 * Success completes login on the activity view model. Any failure shows a non-cancellable alert
 * with two buttons: Retry reloads through HotLoginRetryDialogListener, and Cancel only dismisses.
 */
package app.login.hot;

import anc.feature.user.view.login.hot.HotLoginFragment;

import android.content.Context;

import app.core.Resource;
import app.core.Status;
import app.error.ErrorInfo;

import com.pelvivio.anetcheckin.R;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class HotLoginStateObserver implements Observer {

  public final HotLoginFragment fragment;

  public HotLoginStateObserver(HotLoginFragment hotLoginFragment) {
    this.fragment = hotLoginFragment;
  }

  @Override public final void onChanged(Object obj) {
    Resource resource = (Resource) obj;
    fragment.setLoading(false);
    Status status = resource.status;
    switch (status) {
      case SUCCESS:
        fragment.getActivityViewModel().onLoginCompleted();
        break;
      default: {
        ErrorInfo error = resource.error;
        String message;
        // With an error, its errorRes string is the message. If the error also has a message, the
        // resource string is used as a format pattern with that detail as its one argument: a
        // pattern "Failed: %s" with detail "timeout" gives "Failed: timeout".
        if (error != null) {
          Context context = fragment.requireContext();
          Intrinsics.checkNotNullParameter(error, "error");
          message = context.getString(error.errorRes);
          Intrinsics.checkNotNullExpressionValue(message, "context.getString(error.errRes)");
          String detail = error.message;
          if (detail != null) {
            Locale locale = Locale.US;
            message = String.format(locale, message, Arrays.copyOf(new Object[]{detail}, 1));
            Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(locale, format, *args)");
          }
        } else {
          // With no error object, the message falls back to the generic download-failure string.
          message = fragment.requireContext().getString(R.string.user_error_download_organization_modules);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(R.string.user_error_download_organization_modules_title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.retry, new HotLoginRetryDialogListener(fragment));
        builder.setNegativeButton(R.string.cancel, HotLoginDismissListener.INSTANCE);
        builder.setCancelable(false);
        builder.show();
        break;
      }
    }
  }
}
