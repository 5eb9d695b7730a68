/*
 * Dialog button handler for retrying: it asks the held ChooseWorkstationFragment to enter its
 * loading state again and then closes the dialog. WorkstationStateObserver attaches it as the
 * positive button of its error dialog.
 */
package app.user.login.site;

import anc.feature.user.view.login.site.ChooseWorkstationFragment;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements DialogInterface.OnClickListener {

	public final ChooseWorkstationFragment fragment;

	public RetryClickListener(ChooseWorkstationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ChooseWorkstationFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(dialog, "dialog");
		fragment.showLoading();
		dialog.dismiss();
	}
}
