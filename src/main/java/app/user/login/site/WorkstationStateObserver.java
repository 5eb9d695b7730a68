/*
 * Reacts to the loading state that follows a workstation choice on ChooseWorkstationFragment. On
 * ERROR it hides the progress bar and shows a dialog offering retry (RetryClickListener) or cancel
 * (DismissClickListener). Any other status saves the fragment's site, center and workstation to
 * the user repository. This needs WorkstationSelectListener to have set site and workstation
 * first; center may be null.
 */
package app.user.login.site;

import anc.feature.user.repository.service.resp.RespCenter;
import anc.feature.user.repository.service.resp.RespSite;
import anc.feature.user.repository.service.resp.RespWorkstation;
import anc.feature.user.view.login.site.ChooseSiteActViewModel;
import anc.feature.user.view.login.site.ChooseWorkstationFragment;
import androidx.appcompat.app.AlertDialog;

import android.view.View;

import app.core.Resource;
import app.core.Status;
import app.error.ErrorInfo;

import com.pelvivio.anetcheckin.R;

import androidx.lifecycle.Observer;

import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class WorkstationStateObserver implements Observer {

	public final ChooseWorkstationFragment fragment;

	public WorkstationStateObserver(ChooseWorkstationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object value) {
		ChooseWorkstationFragment fragment = this.fragment;
		Resource resource = (Resource) value;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		if (resource.status == Status.ERROR) {
			ErrorInfo error = resource.error;
			fragment.progressBar.setVisibility(View.GONE);
			String message;
			// Without error info a fixed message is used. Otherwise the error's string resource
			// serves as a format pattern, and the error's message, if present, fills it: a pattern
			// "Failed: %s" with message "timeout" gives "Failed: timeout".
			if (error == null) {
				message = fragment.requireContext().getString(R.string.user_error_download_organization_modules);
			}
			else {
				message = fragment.requireContext().getString(error.errorRes);
				Intrinsics.checkNotNullExpressionValue(message, "context.getString(error.errRes)");
				String errMsg = error.message;
				if (errMsg != null) {
					message = String.format(Locale.US, message, java.util.Arrays.copyOf(new Object[]{errMsg}, 1));
				}
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
			builder.setTitle(R.string.user_error_download_organization_modules_title);
			builder.setMessage(message);
			builder.setPositiveButton(R.string.retry, new RetryClickListener(fragment));
			builder.setNegativeButton(R.string.cancel, DismissClickListener.INSTANCE);
			// Back presses and taps outside the dialog do not close it, so the user has to choose
			// retry or cancel.
			builder.setCancelable(false);
			builder.show();
		}
		else {
			ChooseSiteActViewModel viewModel = fragment.getViewModel();
			RespSite site = fragment.site;
			// This throws if no workstation was chosen before a non-error state arrived.
			Intrinsics.checkNotNull(site);
			RespCenter center = fragment.center;
			RespWorkstation workstation = fragment.workstation;
			Intrinsics.checkNotNull(workstation);
			Objects.requireNonNull(viewModel);
			Intrinsics.checkNotNullParameter(site, "site");
			Intrinsics.checkNotNullParameter(workstation, "workstation");
			viewModel.getUserRepository().setLocation(site, center, workstation);
		}
	}
}
