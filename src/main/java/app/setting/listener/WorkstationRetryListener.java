/*
 * The retry button handler for the workstation error dialog: it resets the fragment's selection
 * and then dismisses the dialog.
 */
package app.setting.listener;

import anc.feature.user.view.setting.item.SettingWorkstationFragment;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class WorkstationRetryListener implements DialogInterface.OnClickListener {

    public final SettingWorkstationFragment fragment;

    public WorkstationRetryListener(SettingWorkstationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingWorkstationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        // The which argument is ignored, so the handler acts the same on whichever button it is
        // attached to.
        fragment.resetSelection();
        dialog.dismiss();
    }
}
