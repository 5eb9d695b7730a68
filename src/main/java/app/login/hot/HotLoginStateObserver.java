package app.login.hot;

import anc.feature.user.view.login.hot.HotLoginFragment;

import android.content.Context;

import app.core.Resource;
import app.core.Status;
import app.error.ErrorInfo;

import com.pelvivio.anetcheckin.R;

import d.c.c.g.a;
import d.v.d0;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class HotLoginStateObserver implements d0 {

  public final HotLoginFragment fragment;

  public HotLoginStateObserver(HotLoginFragment hotLoginFragment) {
    this.fragment = hotLoginFragment;
  }

  @Override public final void d(Object obj) {
    Resource resource = (Resource) obj;
    // Loading ends on every result, success or not.
    fragment.showLoading(false);
    Status status = resource.status;
    switch (status) {
      case SUCCESS:
        fragment.getLoginHost().onLoginCompleted();
        break;
      default: {
        ErrorInfo error = resource.error;
        String message;
        if (error != null) {
          Context context = fragment.requireContext();
          Intrinsics.checkNotNullParameter(error, "error");
          // The errRes string is used as a format string, with detail as its single argument. For
          // example, "Error: %s" with "timeout" gives "Error: timeout". Locale.US keeps the output
          // the same on every device. A string without a placeholder drops the detail.
          message = context.getString(error.errRes);
          Intrinsics.checkNotNullExpressionValue(message, "context.getString(error.errRes)");
          String detail = error.message;
          if (detail != null) {
            Locale locale = Locale.US;
            message = String.format(locale, message, Arrays.copyOf(new Object[]{detail}, 1));
            Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(locale, format, *args)");
          }
        } else {
          // With no error object, the generic module-download message is shown.
          message = fragment.requireContext().getString(R.string.user_error_download_organization_modules);
        }
        a builder = new a(fragment.requireContext());
        builder.j(R.string.user_error_download_organization_modules_title);
        builder.c(message);
        // Retry re-runs the module load. Cancel only closes the dialog.
        builder.g(R.string.retry, new HotLoginRetryDialogListener(fragment));
        builder.e(R.string.cancel, HotLoginDismissListener.INSTANCE);
        builder.b(false);
        builder.l();
        break;
      }
    }
  }
}
