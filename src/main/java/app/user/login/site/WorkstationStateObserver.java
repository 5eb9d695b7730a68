package app.user.login.site;

import anc.feature.user.repository.service.resp.RespCenter;
import anc.feature.user.repository.service.resp.RespSite;
import anc.feature.user.repository.service.resp.RespWorkstation;
import anc.feature.user.view.login.site.ChooseWorkstationFragment;

import android.view.View;

import app.core.Resource;
import app.core.Status;
import app.error.ErrorInfo;

import com.pelvivio.anetcheckin.R;

import d.v.d0;

import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the workstation state for ChooseWorkstationFragment. ERROR hides progress and shows a
 * retry dialog. Any other status selects the chosen workstation in the user repository.
 */
public final class WorkstationStateObserver implements d0 {

	public final ChooseWorkstationFragment fragment;

	public WorkstationStateObserver(ChooseWorkstationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void d(Object value) {
		ChooseWorkstationFragment fragment = this.fragment;
		Resource resource = (Resource) value;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		if (resource.status == Status.ERROR) {
			ErrorInfo error = resource.error;
			fragment.progressBar.setVisibility(View.GONE);
			String message;
			if (error == null) {
				// With no error details, the generic download message is shown.
				message = fragment.x0().getString(R.string.user_error_download_organization_modules);
			}
			else {
				message = fragment.x0().getString(error.errorRes);
				Intrinsics.checkNotNullExpressionValue(message, "context.getString(error.errRes)");
				String errMsg = error.message;
				// Without an error message, the resource text is used unchanged.
				if (errMsg != null) {
					message = String.format(Locale.US, message, java.util.Arrays.copyOf(new Object[]{errMsg}, 1));
				}
			}
			d.c.c.g.a builder = new d.c.c.g.a(fragment.x0());
			builder.j(R.string.user_error_download_organization_modules_title);
			builder.c(message);
			builder.g(R.string.retry, new RetryClickListener(fragment));
			builder.e(R.string.cancel, DismissClickListener.INSTANCE);
			builder.b(false);
			builder.l();
		}
		else {
			ChooseSiteViewModel viewModel = fragment.getViewModel();
			RespSite site = fragment.site;
			// site and workstation are expected to be set by WorkstationSelectListener before this
			// state arrives. center may be null when no center lists the workstation.
			Intrinsics.checkNotNull(site);
			RespCenter center = fragment.center;
			RespWorkstation workstation = fragment.workstation;
			Intrinsics.checkNotNull(workstation);
			Objects.requireNonNull(viewModel);
			Intrinsics.checkNotNullParameter(site, "site");
			Intrinsics.checkNotNullParameter(workstation, "workstation");
			viewModel.getUserRepository().selectWorkstation(site, center, workstation);
		}
	}
}
