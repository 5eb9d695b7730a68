package app.settings.ui;

import anc.feature.user.view.setting.SettingMenuFragment;

import d.v.d0;

/**
 * Same forwarding as MenuFragmentObserver, for a second stream of options.
 */
public final class MenuOptionObserver implements d0 {
    public final SettingMenuFragment fragment;

    public MenuOptionObserver(SettingMenuFragment settingMenuFragment) {
        this.fragment = settingMenuFragment;
    }

    @Override // d.v.d0
    public final void d(Object obj) {
        BaseSettingMenuFragment baseSettingMenuFragment = this.fragment;
        // Any value other than a MenuOption fails this cast.
        MenuOption menuOption = (MenuOption) obj;
        int requestCode = SettingMenuFragment.requestCode;
        o.q.b.j.e(baseSettingMenuFragment, "this$0");
        o.q.b.j.d(menuOption, "option");
        baseSettingMenuFragment.onOptionSelected(menuOption);
    }
}
