/*
 * Holds one ProgressDialog reference for a context. showProgress creates, shows and stores a new
 * dialog, and dismissProgress dismisses the stored one and clears the field.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

import app.core.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialogHelper {
    public final Context context;
    public ProgressDialog progressDialog;

    public ProgressDialogHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    // Bit 1 of mask selects the default text, bit 2 the default edge-to-edge flag.
    public static void showProgress$default(ProgressDialogHelper helper, String text, boolean edgeToEdge, int mask) {
        String message;
        // For example mask 1 shows "Loading..." with the caller's edge flag, and mask 3 also
        // forces edgeToEdge to false.
        if ((mask & 1) != 0) {
            message = "Loading...";
        } else {
            message = text;
        }
        if ((mask & 2) != 0) {
            edgeToEdge = false;
        }
        helper.showProgress(message, edgeToEdge);
    }

    public final void dismissProgress() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Clearing the field makes a second dismissProgress call do nothing.
        this.progressDialog = null;
    }

    public final void showProgress(String text, boolean edgeToEdge) {
        Window window;
        Intrinsics.checkNotNullParameter(text, "text");
        ProgressDialog progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage(text);
        // Edge-to-edge is applied before show() and only when the dialog has a window.
        if (edgeToEdge && (window = progressDialog.getWindow()) != null) {
            AppUtilsKt.enableEdgeToEdge(window);
        }
        progressDialog.show();
        this.progressDialog = progressDialog;
    }
}
