/*
 * Lists the sites from ChooseSiteActViewModel, read once when the view is created, in a
 * LayoutAdapter whose rows SiteItemBinder binds.
 */
package anc.feature.user.view.login.site;

import anc.feature.user.repository.service.resp.RespSite;
import anc.feature.user.view.login.ActivityGetter;
import anc.feature.user.view.login.ViewModelStoreGetter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Resource;
import app.recycler.LayoutAdapter;
import app.user.login.site.SiteItemBinder;

import com.pelvivio.anetcheckin.R;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * The signed-in user's sites (loaded by ChooseSiteActivity); a tap opens the site's workstations.
 */
public final class ChooseSiteFragment extends Fragment {

    /**
     * The view model is made on the first getValue, with extras from the hosting activity's
     * defaults.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ChooseSiteActViewModel.class), new ViewModelStoreGetter(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ActivityGetter(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the container adds the view.
        return inflater.inflate(R.layout.user_fragment_choose_site, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read once, not observed: the list holds the sites present when the view is created.
        Resource<List<RespSite>> sites = ((ChooseSiteActViewModel) viewModel$delegate.getValue()).getSiteResult().getValue();
        // A null resource or null data gives an empty list.
        List<RespSite> items = sites == null || sites.data == null ? Collections.emptyList() : sites.data;
        ((RecyclerView) view.findViewById(R.id.site_list)).setAdapter(new LayoutAdapter<>(R.layout.user_item_site, items, new SiteItemBinder(this)));
    }
}
