package app.settings.ui;

import anc.feature.user.view.setting.SettingMenuFragment;

import d.v.d0;

/**
 * Forwards each emitted option to onOptionSelected, which decides what to do from the option's
 * type.
 */
public final class MenuFragmentObserver implements d0 {
    public final SettingMenuFragment fragment;

    public MenuFragmentObserver(SettingMenuFragment settingMenuFragment) {
        this.fragment = settingMenuFragment;
    }

    @Override // d.v.d0
    public final void d(Object obj) {
        BaseSettingMenuFragment baseSettingMenuFragment = this.fragment;
        // Any value other than a MenuOption fails this cast.
        MenuOption menuOption = (MenuOption) obj;
        int requestCode = SettingMenuFragment.requestCode;
        o.q.b.j.e(baseSettingMenuFragment, "this$0");
        o.q.b.j.d(menuOption, "item");
        baseSettingMenuFragment.onOptionSelected(menuOption);
    }
}
