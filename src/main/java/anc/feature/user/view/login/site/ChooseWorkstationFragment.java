/*
 * Shows the workstations of the site passed in the arguments, with two item types in one list, and
 * observes the organization-modules result for as long as its view lives. showLoading shows the
 * spinner and pushes the organization trigger.
 */
package anc.feature.user.view.login.site;

import anc.feature.user.repository.service.resp.RespCenter;
import anc.feature.user.repository.service.resp.RespSite;
import anc.feature.user.repository.service.resp.RespWorkstation;
import anc.feature.user.view.login.ActivityGetter;
import anc.feature.user.view.login.ViewModelStoreGetter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.MultiTypeAdapter;
import app.recycler.ViewHolderFactory;
import app.user.login.site.WorkstationSelectListener;
import app.user.login.site.WorkstationStateObserver;
import app.user.login.site.WorkstationTypeResolver;
import app.user.site.adapter.CategoryViewHolderFactory;
import app.user.site.adapter.WorkstationViewHolderFactory;

import com.pelvivio.anetcheckin.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * The workstations of the site in argument "arg_site", by center; a tap loads the organization's
 * data for it and keeps the site, center and workstation.
 */
public final class ChooseWorkstationFragment extends Fragment {

    /**
     * Made on first use, with extras from the hosting activity's defaults.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ChooseSiteActViewModel.class), new ViewModelStoreGetter(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ActivityGetter(this));
    public RespSite site;
    public RespCenter center;
    public RespWorkstation workstation;
    public ProgressBar progressBar;

    public final ChooseSiteActViewModel getViewModel() {
        return (ChooseSiteActViewModel) viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_fragment_choose_workstation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // showLoading relies on this field, so it must come after onViewCreated.
        progressBar = view.findViewById(R.id.workstation_progress);
        // The arguments and "arg_site" must be present; getAllWorkstations supplies the list
        // items.
        RespSite argSite = requireArguments().getParcelable("arg_site");
        // Keys 1 and 2 pick the workstation and category factories; the resolver passed with them
        // gives each item its key.
        Map<Integer, ViewHolderFactory<Object>> factories = new HashMap<>();
        factories.put(1, new WorkstationViewHolderFactory());
        factories.put(2, new CategoryViewHolderFactory());
        ((RecyclerView) view.findViewById(R.id.workstation_list)).setAdapter(new MultiTypeAdapter<Object>(
                argSite.getAllWorkstations(), new WorkstationSelectListener(this), factories, WorkstationTypeResolver.INSTANCE));
        // Tied to the view's lifecycle, so a recreated view does not add a second live observer.
        getViewModel().getOrganizationModulesResults().observe(getViewLifecycleOwner(), new WorkstationStateObserver(this));
    }

    /** Loads the organization's data for the chosen workstation. */
    public final void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // setValue needs the main thread and notifies observers even with null, so every call
        // pushes a fresh trigger.
        getViewModel().getOrganizationTrigger().setValue(null);
    }
}
