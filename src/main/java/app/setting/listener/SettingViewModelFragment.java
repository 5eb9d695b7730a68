package app.setting.listener;

import androidx.fragment.app.Fragment;

import app.settings.ui.SettingMenuViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public abstract class SettingViewModelFragment extends Fragment {

    // menu view model shared with the hosting activity
    public final Lazy viewModel = d.l.b.e.o(this, Reflection.a(SettingMenuViewModel.class),
            new ActivityStoreSupplier(this),
            new ActivityProvider(this));

    /**
     * Both suppliers call requireActivity, so calling this before the fragment is attached throws.
     */
    public final SettingMenuViewModel getViewModel() {
        return (SettingMenuViewModel) viewModel.getValue();
    }
}
