/*
 * Shows a login error either as an alert dialog or as an inline error bar animated open inside the
 * form, and hides the bar when there is no error. The single entry point, Companion.showError,
 * first looks for an ApiError whose code earns a dialog with an open-in-browser button; every
 * other error fills the bar's text and expands it through the ExpandController. A null error
 * collapses the bar instead.
 */
package app.login.error;

import anc.foundation.resources.widget.view.InputView;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.DialogHelper;
import app.error.ErrorInfo;
import app.ui.animation.ExpandController;
import app.ui.binding.ErrorBinding;
import app.user.network.error.ApiError;

import com.pelvivio.anetcheckin.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorPresenter {
  public static final Companion companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker fVar) {
    }

    /**
     * Every argument except errorInfo must be non-null, and the checks throw before any view is
     * touched; passwordInput is only handed to the dialogs' AdminLoginAction.
     */
    public final void showError(ErrorInfo errorInfo, ErrorBinding errorBinding, ExpandController expandController, LinearLayout linearLayout, InputView inputView, Context context) {
      Intrinsics.checkNotNullParameter(errorBinding, "errorBar");
      Intrinsics.checkNotNullParameter(expandController, "errorAnimation");
      Intrinsics.checkNotNullParameter(linearLayout, "inputForm");
      Intrinsics.checkNotNullParameter(inputView, "passwordInput");
      Intrinsics.checkNotNullParameter(context, "context");
      String str = null;
      if (errorInfo != null) {
        boolean z2 = true;
        ApiError apiError = errorInfo instanceof ApiError ? (ApiError) errorInfo : null;
        if (apiError == null) {
          z2 = true;
        } else {
          str = apiError.code;
          if (str == null) {
            z2 = true;
          } else if (Intrinsics.areEqual(str, "0025")) {
            String string = context.getString(R.string.user_error_for_security);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.user_error_for_security)");
            DialogHelper.Companion.showAlert$default(DialogHelper.Companion, context, null, string, false, false, context.getString(R.string.user_open_in_browser), new AdminLoginAction(context, inputView), null, null, null, 794);
            z2 = false;
          } else if (!Intrinsics.areEqual(str, "0009") || !Intrinsics.areEqual(context.getString(R.string.user_error_wrong_credential), apiError.message)) {
            z2 = true;
          } else {
            str = context.getString(R.string.user_error_for_security);
            // The dialog text is the server message, a space, then the security string; unlike the
            // 0025 dialog, this one also passes a try-again label.
            DialogHelper.Companion.showAlert$default(DialogHelper.Companion, context, null, apiError.message + ' ' + str, false, false, context.getString(R.string.user_open_in_browser), new AdminLoginAction(context, inputView), context.getString(R.string.user_try_again), null, null, 794);
            z2 = false;
          }
        }
        if (z2) {
          errorBinding.root.setVisibility(0);
          TextView textView = errorBinding.messageText;
          Intrinsics.checkNotNullParameter(errorInfo, "error");
          String str2 = errorInfo.message;
          // The error's own message wins; the errorRes string resource is used only when message
          // is null.
          if (str2 != null) {
            str = str2;
          } else {
            str = context.getString(errorInfo.errorRes);
          }
          textView.setText(str);
          LinearLayout root = errorBinding.root;
          Intrinsics.checkNotNullExpressionValue(root, "errorBar.root");
          expandController.expand(linearLayout, root);
          return;
        }
        return;
      }
      // With no error, any pending expand animation is cancelled and the bar's layout is reset
      // before the bar is hidden with GONE.
      LinearLayout root2 = errorBinding.root;
      Intrinsics.checkNotNullExpressionValue(root2, "errorBar.root");
      Intrinsics.checkNotNullParameter(linearLayout, "container");
      Intrinsics.checkNotNullParameter(root2, "view");
      expandController.cancelPendingAnimation();
      expandController.resetLayoutParams(linearLayout, root2);
      errorBinding.root.setVisibility(8);
      context.getString(R.string.user_error_for_security);
    }
  }
}
