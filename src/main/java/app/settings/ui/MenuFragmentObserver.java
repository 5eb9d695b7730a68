/*
 * LiveData observer that casts each emitted value to MenuOption and hands it to the fragment's
 * onOptionSelected, so the menu rows reflect the changed option.
 */
package app.settings.ui;

import anc.feature.user.view.setting.SettingMenuFragment;

import androidx.lifecycle.Observer;

public final class MenuFragmentObserver implements Observer {
    public final SettingMenuFragment fragment;

    public MenuFragmentObserver(SettingMenuFragment settingMenuFragment) {
        this.fragment = settingMenuFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BaseSettingMenuFragment baseSettingMenuFragment = this.fragment;
        MenuOption menuOption = (MenuOption) obj;
        int requestCode = SettingMenuFragment.requestCode;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseSettingMenuFragment, "this$0");
        // A null emission throws NullPointerException here instead of reaching onOptionSelected.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuOption, "item");
        baseSettingMenuFragment.onOptionSelected(menuOption);
    }
}
