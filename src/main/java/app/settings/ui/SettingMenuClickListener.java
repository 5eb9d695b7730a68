/*
 * Click handler that asks the fragment's view model for the change flags and posts them to its
 * selectedIndex LiveData, whichever view was clicked.
 */
package app.settings.ui;

import anc.feature.user.view.setting.SettingMenuFragment;

import android.view.View;

public final class SettingMenuClickListener implements View.OnClickListener {
    public final SettingMenuFragment fragment;

    public SettingMenuClickListener(SettingMenuFragment settingMenuFragment) {
        this.fragment = settingMenuFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingMenuFragment settingMenuFragment = this.fragment;
        int requestCode = SettingMenuFragment.requestCode;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingMenuFragment, "this$0");
        // postValue delivers the flags to observers on the main thread, so this call is valid from
        // any thread.
        SettingMenuViewModel viewModel = settingMenuFragment.getViewModel();
        // Publishes the bit flags of what differs from the stored user settings
        viewModel.selectedIndex.postValue(viewModel.getChangeFlags());
    }
}
