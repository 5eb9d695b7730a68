/*
 * Renders site-list results on the site fragment. Each update first hides the progress bar, the
 * container and the title text. A success with no sites then shows the title text, a success with
 * sites fills the sites adapter, and any other status shows the container.
 */
package app.setting.listener;

import anc.feature.user.repository.service.resp.RespSite;
import anc.feature.user.view.setting.item.SettingSiteFragment;

import android.view.View;

import androidx.lifecycle.Observer;

import app.core.Resource;
import app.core.Status;
import app.recycler.LayoutAdapter;
import app.ui.binding.ProgressListBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SiteListObserver implements Observer<Resource<List<RespSite>>> {

    public final SettingSiteFragment fragment;

    public SiteListObserver(SettingSiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Resource<List<RespSite>> resource) {

        SettingSiteFragment fragment = this.fragment;

        ProgressListBinding binding = fragment.binding;
        // The binding must be non-null, so updates may only arrive while the fragment's view
        // exists; checkNotNull throws otherwise.
        Intrinsics.checkNotNull(binding);
        binding.progressBar.setVisibility(View.GONE);

        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.container.setVisibility(View.GONE);

        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.titleText.setVisibility(View.GONE);

        // Every status other than SUCCESS takes the container branch.
        if (Status.SUCCESS == resource.status) {

            // A null list and an empty list are handled alike: both show the title text and leave
            // the adapter untouched.
            boolean empty = resource.data == null || resource.data.isEmpty();
            if (empty) {

                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);

                binding.titleText.setVisibility(View.VISIBLE);
            } else {

                LayoutAdapter<RespSite> userSitesAdapter = fragment.userSitesAdapter;
                // This throws if the adapter property was never assigned before the first
                // successful update with data.
                if (userSitesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userSitesAdapter");
                    throw null;
                }
                List<RespSite> sites = resource.data;
                Intrinsics.checkNotNull(sites);

                userSitesAdapter.setItems(sites);
            }
        } else {

            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);

            binding.container.setVisibility(View.VISIBLE);
        }
    }
}
