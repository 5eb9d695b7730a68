/*
 * Builds and shows an AlertDialog from optional parts: a title, a message, positive and negative
 * buttons with callbacks, a cancelable flag, a dismiss callback and an edge-to-edge option.
 * showAlert$default lets callers leave out arguments by bit mask. showAlert then sets only the
 * non-null parts on the builder, creates the dialog, applies edge-to-edge to its window and shows
 * it. Last, it turns off all-caps on the buttons it added.
 */
package app.dialog;

import android.content.Context;
import android.view.Window;

import app.core.AppUtilsKt;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        // Each bit set in mask replaces the matching argument with its default.
        public static void showAlert$default(Companion companion, Context context, String title, String message, boolean cancelable, boolean edgeToEdge, String positiveText, Function0 onPositive, String negativeText, Function0 onNegative, Function0 onDismiss, int mask) {
            // Bit 1 stands for the context, which has no default, so it is never replaced; for
            // example mask 6 clears title and message, and mask 384 (128 + 256) drops the negative
            // button and its callback.
            companion.showAlert(context, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? false : cancelable, (mask & 16) != 0 ? false : edgeToEdge, (mask & 32) != 0 ? null : positiveText, (mask & 64) != 0 ? null : onPositive, (mask & 128) != 0 ? null : negativeText, (mask & 256) != 0 ? null : onNegative, (mask & 512) != 0 ? null : onDismiss);
        }

        public final void showAlert(Context context, String title, String message, boolean cancelable, boolean edgeToEdge, String positiveText, Function0 onPositive, String negativeText, Function0 onNegative, Function0 onDismiss) {
            Window window;
            Intrinsics.checkNotNullParameter(context, "context");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (title != null) {
                builder.setTitle(title);
            }
            if (message != null) {
                builder.setMessage(message);
            }
            if (positiveText != null) {
                // The button is added only when its text is given; a null onPositive with a text
                // gives a button whose click only closes the dialog.
                ButtonCallbackListener buttonCallbackListener = new ButtonCallbackListener(onPositive);
                builder.setPositiveButton(positiveText, buttonCallbackListener);
            }
            if (negativeText != null) {
                ClickCallbackListener clickCallbackListener = new ClickCallbackListener(onNegative);
                builder.setNegativeButton(negativeText, clickCallbackListener);
            }
            builder.setCancelable(cancelable);
            // A dismiss listener is set even when onDismiss is null; the wrapper then does
            // nothing.
            builder.setOnDismissListener(new DismissCallbackListener(onDismiss));
            AlertDialog dialog = builder.create();
            Intrinsics.checkNotNullExpressionValue(dialog, "dialogBuilder.create()");
            // Edge-to-edge is applied after create() and before show(), and only when the dialog
            // has a window.
            if (edgeToEdge && (window = dialog.getWindow()) != null) {
                AppUtilsKt.enableEdgeToEdge(window);
            }
            dialog.show();
            if (positiveText != null) {
                // -1 and -2 are the positive and negative button ids. The buttons are fetched
                // after show(), and each call is guarded by the same null check that decided
                // whether that button was added.
                dialog.getButton(-1).setAllCaps(false);
            }
            if (negativeText != null) {
                dialog.getButton(-2).setAllCaps(false);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
