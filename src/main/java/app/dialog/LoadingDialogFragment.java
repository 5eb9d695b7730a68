/*
 * Shows a non-cancelable loading dialog whose view comes from a layout resource and whose text
 * comes from the fragment arguments. newInstance stores the message in a Bundle, and
 * onCreateDialog builds an AlertDialog around the inflated view. onStart runs after the dialog
 * exists. It fills in the message, blocks cancel by back press and by outside touch, clears the
 * window background and sizes the window from two dimension resources.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelvivio.anetcheckin.R;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogFragment extends DialogFragment {

    @Override
    public void onStart() {
        TextView textView;
        Window layoutWindow;
        Window backgroundWindow;
        String message;
        super.onStart();
        Bundle bundle = getArguments();
        // Arguments are null when the fragment was created without setArguments; message then
        // stays null and the layout's own text is left unchanged.
        if (bundle == null) {
            message = null;
        } else {
            message = bundle.getString("message");
        }
        if (message != null) {
            Dialog dialog = getDialog();
            if (dialog == null) {
                textView = null;
            } else {
                // The view is looked up in the dialog, not in a fragment view, because the layout
                // was set on the dialog in onCreateDialog.
                textView = (TextView) dialog.findViewById(R.id.progress_tv);
            }
            if (textView != null) {
                textView.setText(message);
            }
        }
        // getDialog() is read again before each step, and each step is skipped when it returns
        // null.
        Dialog cancelableDialog = getDialog();
        if (cancelableDialog != null) {
            cancelableDialog.setCancelable(false);
        }
        Dialog touchDialog = getDialog();
        if (touchDialog != null) {
            touchDialog.setCanceledOnTouchOutside(false);
        }
        Dialog backgroundDialog = getDialog();
        if (backgroundDialog != null && (backgroundWindow = backgroundDialog.getWindow()) != null) {
            // Color 0 is fully transparent, so the window's own background is not drawn behind the
            // inflated layout.
            backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog layoutDialog = getDialog();
        if (layoutDialog != null && (layoutWindow = layoutDialog.getWindow()) != null) {
            // Both sizes are turned from dimension resources into whole pixel counts before being
            // applied to the window.
            layoutWindow.setLayout(getResources().getDimensionPixelSize(R.dimen.dialog_status_loading_width), getResources().getDimensionPixelSize(R.dimen.dialog_status_loading_height));
        }
    }

    public static final DialogFragment newInstance(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in onStart.
        bundle.putString("message", message);
        loadingDialogFragment.setArguments(bundle);
        return loadingDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "requireActivity().layoutInflater");
        // Inflated with a null parent because setView attaches the view to the dialog.
        View dialogView = layoutInflater.inflate(R.layout.dailog_status_loading, null);
        // The platform's light, no-action-bar dialog theme is passed as the builder's theme.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "MaterialAlertDialogBuilder(\n            requireContext(),\n            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar\n        ).setView(dialogView).create()");
        return dialog;
    }
}
