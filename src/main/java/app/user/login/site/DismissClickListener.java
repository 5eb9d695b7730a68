/*
 * Dialog button handler that only closes the dialog it was clicked in; it holds no state, so the
 * single shared INSTANCE serves every caller.
 */
package app.user.login.site;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements DialogInterface.OnClickListener {

	public static final DismissClickListener INSTANCE = new DismissClickListener();

	public DismissClickListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intrinsics.checkNotNullParameter(dialog, "dialog");
		dialog.dismiss();
	}
}
