/*
 * A base fragment that exposes the menu view model held in the host activity's store, so all
 * settings fragments under one activity use one instance of it.
 */
package app.setting.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.settings.ui.SettingMenuViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public abstract class SettingViewModelFragment extends Fragment {

    // menu view model shared with the hosting activity
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingMenuViewModel.class),
            new ActivityStoreSupplier(this), () -> requireActivity().getDefaultViewModelCreationExtras(),
            new ActivityProvider(this));

    public final SettingMenuViewModel getViewModel() {
        // The first access must happen while the fragment is attached, because the store, extras
        // and factory suppliers all call requireActivity.
        return (SettingMenuViewModel) viewModel.getValue();
    }
}
