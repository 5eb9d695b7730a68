/*
 * Opens the workstation screen for one site. On click it puts the captured site into a bundle
 * under the key "site" and navigates with the site-to-workstation action, using the site
 * fragment's nav controller.
 */
package app.setting.listener;

import anc.feature.user.repository.service.resp.RespSite;
import anc.feature.user.view.setting.item.SettingSiteFragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.AppUtilsKt;

import com.pelvivio.anetcheckin.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SiteDetailClickListener implements View.OnClickListener {

    public final RespSite site;
    public final SettingSiteFragment fragment;

    public SiteDetailClickListener(RespSite site, SettingSiteFragment fragment) {
        this.site = site;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RespSite site = this.site;
        SettingSiteFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(site, "$site");
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // The receiving destination must read the same "site" key. bundleOf throws
        // IllegalArgumentException if the site is not a type a Bundle can hold, such as Parcelable
        // or Serializable.
        Bundle bundle = BundleKt.bundleOf(new Pair<String, Object>("site", site));
        // This throws IllegalStateException if the fragment does not sit inside a navigation host.
        NavController navController = NavHostFragment.findNavController(fragment);
        AppUtilsKt.navigateToDestination(
                navController, R.id.user_action_site_to_workstation, bundle, null, null);
    }
}
