/*
 * Handles taps in the workstation list. When the tapped item is a RespWorkstation, it stores three
 * values on the fragment: the site from the fragment's arguments, the first center of that site
 * whose list holds the workstation, and the workstation itself. It then starts loading. Taps on
 * any other item type are ignored, and action and position are not used.
 */
package app.user.login.site;

import anc.feature.user.repository.service.resp.RespCenter;
import anc.feature.user.repository.service.resp.RespSite;
import anc.feature.user.repository.service.resp.RespWorkstation;
import anc.feature.user.view.login.site.ChooseWorkstationFragment;

import android.os.Bundle;

import app.recycler.ItemCallback;

import kotlin.jvm.internal.Intrinsics;

public final class WorkstationSelectListener implements ItemCallback {

	public final ChooseWorkstationFragment fragment;

	public WorkstationSelectListener(ChooseWorkstationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemAction(int action, Object item, int position) {
		Intrinsics.checkNotNullParameter(item, "item");
		if (item instanceof RespWorkstation) {
			Bundle arguments = this.fragment.getArguments();
			RespCenter center = null;
			RespSite site;
			if (arguments == null) {
				site = null;
			}
			else {
				// This is read under the same "arg_site" key that SiteClickListener writes.
				site = (RespSite) arguments.getParcelable("arg_site");
			}

			ChooseWorkstationFragment fragment = this.fragment;
			fragment.site = site;
			// center stays null when there is no site, when the site has no centers, or when no
			// center lists the item; that null reaches setLocation unchanged.
			if (site != null) {
				Iterable centers = site.getCenters();
				if (centers != null) {
					// First center whose workstation list holds the selected item
					for (Object candidate : centers) {
						if (((RespCenter) candidate).getWorkstationList().contains(item)) {
							center = (RespCenter) candidate;
							break;
						}
					}
				}
			}

			fragment.center = center;
			fragment.workstation = (RespWorkstation) item;
			fragment.showLoading();
		}
	}
}
