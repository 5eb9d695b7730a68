/*
 * Watches a menu-loading Resource for the owning LoadingFragment and reacts only to the ERROR
 * status. It logs the failure, hides the progress bar, and builds a message from the error's
 * string resource, formatted with the error's message when present, or from a default string. It
 * then shows a non-cancelable alert whose single retry button is handled by RetryClickListener.
 */
package app.dashboard2;

import anc.dashboard.view.dashboard.DashboardActivity;

import android.content.Context;

import app.core.Resource;
import app.core.Status;
import app.dashboard.binding.LoadingBinding;
import app.error.ErrorInfo;
import app.logging.api.LoggerFactory;

import com.pelvivio.anetcheckin.R;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import lib.core.logger.TimberLogger;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorObserver implements Observer {

    /** Owning fragment */
    public final LoadingFragment activity;

    public ErrorObserver(LoadingFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        LoadingFragment fragment = this.activity;
        Resource resource = (Resource) o;
        int defaultIndex = LoadingFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Any status other than ERROR leaves the screen untouched.
        if (resource.status == Status.ERROR) {
            Objects.requireNonNull(LoggerFactory.getInstance());
            TimberLogger.forClass(DashboardActivity.class).error("Error to loading menu resources(org modules).");
            ErrorInfo error = resource.error;
            LoadingBinding binding = fragment.binding;
            // The fragment's binding must exist here; a null binding throws before any UI change.
            Intrinsics.checkNotNull(binding);
            // 4 is View.INVISIBLE, so the bar disappears but keeps its space in the layout.
            binding.progressBar.setVisibility(4);
            String message;
            if (error != null) {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullParameter(error, "error");
                message = context.getString(error.errorRes);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(error.errorRes)");
                // When present, error.message is the single format argument; a format "Failed: %s"
                // with message "timeout" yields "Failed: timeout".
                String formatArg = error.message;
                if (formatArg != null) {
                    Locale locale = Locale.US;
                    Object[] args = new Object[]{formatArg};
                    // Locale.US keeps the formatting the same whatever the device locale; the
                    // one-element array is passed as the varargs.
                    message = String.format(locale, message, Arrays.copyOf(args, 1));
                    Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(locale, format, *args)");
                }
            } else {
                message = fragment.requireContext().getString(R.string.dashboard_error_load_message);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setTitle(R.string.dashboard_error_load_title);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.dashboard_loading_retry, new RetryClickListener(fragment));
            // The dialog cannot be cancelled, so it closes only through the retry button.
            builder.setCancelable(false);
            builder.show();
        }

    }
}
