/*
 * Click handler for one site row: it gets the navigation controller of the held
 * ChooseSiteFragment, packs the chosen RespSite into a Bundle and follows the
 * choose-site-to-workstation action with it. SiteItemBinder creates one listener per bound row, so
 * each listener carries the site of its own row.
 */
package app.user.login.site;

import anc.feature.user.repository.service.resp.RespSite;
import anc.feature.user.view.login.site.ChooseSiteFragment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.AppUtilsKt;

import com.pelvivio.anetcheckin.R;

import kotlin.jvm.internal.Intrinsics;

public final class SiteClickListener implements View.OnClickListener {

	public final ChooseSiteFragment fragment;
	public final RespSite           site;

	public SiteClickListener(ChooseSiteFragment fragment, RespSite site) {
		this.fragment = fragment;
		this.site = site;
	}

	@Override
	public final void onClick(View v) {
		ChooseSiteFragment fragment = this.fragment;
		RespSite site = this.site;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(site, "$site");
		Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
		// findNavController walks up from the fragment to its hosting NavHostFragment and throws
		// if the fragment is not hosted in one.
		NavController navController = NavHostFragment.findNavController(fragment);
		Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
		Intrinsics.checkNotNullParameter("arg_site", "<this>");
		Intrinsics.checkNotNullParameter(site, "parcelable");
		Bundle bundle = new Bundle();
		// WorkstationSelectListener reads the site back under this same "arg_site" key, so the two
		// keys must stay equal.
		bundle.putParcelable("arg_site", site);
		// The last two parameters get their defaults, null.
		AppUtilsKt.navigateToDestination(navController, R.id.action_choose_site_to_workstation, bundle, null, null);
	}
}
