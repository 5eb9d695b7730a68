/*
 * LiveData observer that casts each emitted value to MenuOption and passes it to the fragment's
 * onOptionSelected, which redraws and updates the matching rows.
 */
package app.settings.ui;

import anc.feature.user.view.setting.SettingMenuFragment;

import androidx.lifecycle.Observer;

public final class MenuOptionObserver implements Observer {
    public final SettingMenuFragment fragment;

    public MenuOptionObserver(SettingMenuFragment settingMenuFragment) {
        this.fragment = settingMenuFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BaseSettingMenuFragment baseSettingMenuFragment = this.fragment;
        MenuOption menuOption = (MenuOption) obj;
        int requestCode = SettingMenuFragment.requestCode;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseSettingMenuFragment, "this$0");
        // A null emission throws NullPointerException here instead of reaching onOptionSelected.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuOption, "option");
        baseSettingMenuFragment.onOptionSelected(menuOption);
    }
}
