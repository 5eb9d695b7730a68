package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelvivio.anetcheckin.R;

import d.c.c.AlertDialog;
import d.s.b.DialogFragment;

import m.d.a.d.p.MaterialAlertDialogBuilder;

import o.q.b.Intrinsics;

/**
 * Loading dialog that cannot be cancelled, with its text taken from the "message" argument set by
 * newInstance.
 */
public final class LoadingDialogFragment extends DialogFragment {

    @Override
    public void k0() {
        TextView textView;
        Window layoutWindow;
        Window backgroundWindow;
        String message;
        this.K = true;
        // If the bundle is null or has no "message", the layout keeps its own text.
        Bundle bundle = this.m_3;
        if (bundle == null) {
            message = null;
        } else {
            message = bundle.getString("message");
        }
        if (message != null) {
            Dialog dialog = this.o0;
            if (dialog == null) {
                textView = null;
            } else {
                // Only a view with id progress_tv inside this dialog gets the text; if no such
                // view exists, nothing changes.
                textView = (TextView) dialog.findViewById(R.id.progress_tv);
            }
            if (textView != null) {
                textView.setText(message);
            }
        }
        Dialog cancelableDialog = this.o0;
        if (cancelableDialog != null) {
            // Back-press cancel and outside-touch cancel are both turned off, so the dialog closes
            // only when dismissed from code.
            cancelableDialog.setCancelable(false);
        }
        Dialog touchDialog = this.o0;
        if (touchDialog != null) {
            touchDialog.setCanceledOnTouchOutside(false);
        }
        Dialog backgroundDialog = this.o0;
        if (backgroundDialog != null && (backgroundWindow = backgroundDialog.getWindow()) != null) {
            // Color 0 is fully transparent, so only the inflated layout's own background shows.
            backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog layoutDialog = this.o0;
        if (layoutDialog != null && (layoutWindow = layoutDialog.getWindow()) != null) {
            // The window size comes from two dimension resources. Each step here is skipped when
            // there is no dialog or no window.
            layoutWindow.setLayout(A().getDimensionPixelSize(R.dimen.dialog_status_loading_width), A().getDimensionPixelSize(R.dimen.dialog_status_loading_height));
        }
    }

    public static final DialogFragment newInstance(String message) {
        Intrinsics.e(message, "message");
        LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in k0.
        bundle.putString("message", message);
        loadingDialogFragment.D0(bundle);
        return loadingDialogFragment;
    }

    @Override
    public Dialog N0(Bundle bundle) {
        LayoutInflater layoutInflater = w0().getLayoutInflater();
        Intrinsics.d(layoutInflater, "requireActivity().layoutInflater");
        // Inflated with no parent, then set as the view of a MaterialAlertDialogBuilder using a
        // light device theme without an action bar.
        View dialogView = layoutInflater.inflate(R.layout.dailog_status_loading, null);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(x0(), android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        builder.m(dialogView);
        AlertDialog dialog = builder.a();
        Intrinsics.d(dialog, "MaterialAlertDialogBuilder(\n            requireContext(),\n            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar\n        ).setView(dialogView).create()");
        return dialog;
    }
}
