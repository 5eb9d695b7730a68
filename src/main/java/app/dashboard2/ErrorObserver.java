package app.dashboard2;

import anc.dashboard.view.dashboard.DashboardActivity;

import android.content.Context;

import app.core.Resource;
import app.core.Status;
import app.dashboard.binding.LoadingBinding;
import app.error.ErrorInfo;
import app.logging.api.LoggerFactory;

import com.pelvivio.anetcheckin.R;

import d.v.d0;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorObserver implements d0 {

    /** Owning fragment */
    public final LoadingFragment activity;

    public ErrorObserver(LoadingFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void d(Object o) {
        LoadingFragment fragment = this.activity;
        Resource resource = (Resource) o;
        int defaultIndex = LoadingFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only ERROR results act; every other status is ignored.
        if (resource.status == Status.ERROR) {
            Objects.requireNonNull((AppLogger) LoggerFactory.getInstance());
            AppLogger.forClass(DashboardActivity.class).error("Error to loading menu resources(org modules).");
            ErrorInfo error = resource.error;
            LoadingBinding binding = fragment.binding;
            // Throws if the fragment's binding is already gone.
            Intrinsics.checkNotNull(binding);
            // 4 is View.INVISIBLE, so the bar keeps its layout space while the dialog shows.
            binding.progressBar.setVisibility(4);
            String message;
            if (error != null) {
                Context context = fragment.x0();
                Intrinsics.checkNotNullParameter(error, "error");
                message = context.getString(error.errRes);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(error.errRes)");
                String formatArg = error.message;
                // error.message fills the placeholder in the errRes string, and Locale.US keeps
                // formatting fixed. Without a message, the string is used unformatted.
                if (formatArg != null) {
                    Locale locale = Locale.US;
                    Object[] args = new Object[]{formatArg};
                    message = String.format(locale, message, Arrays.copyOf(args, 1));
                    Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(locale, format, *args)");
                }
            } else {
                // Fallback text when the result carries no error info.
                message = fragment.x0().getString(R.string.dashboard_error_load_message);
            }

            d.c.c.g.a builder = new d.c.c.g.a(fragment.x0());
            builder.j(R.string.dashboard_error_load_title);
            builder.c(message);
            // Retry puts the fragment back into its loading state.
            builder.g(R.string.dashboard_loading_retry, new RetryClickListener(fragment));
            builder.b(false);
            builder.l();
        }

    }
}
