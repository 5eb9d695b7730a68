/*
 * Click callback for the user row. Only UserMenuOption items reach the fragment's onUserSelected;
 * the position is ignored and other items do nothing.
 */
package app.settings.ui;

import app.setting.viewholder.ItemClickAction;

public final class UserClickAction implements ItemClickAction {
    public final BaseSettingMenuFragment fragment;

    public UserClickAction(BaseSettingMenuFragment baseSettingMenuFragment) {
        this.fragment = baseSettingMenuFragment;
    }

    @Override // app.setting.viewholder.ItemClickAction
    public void onItemClick(int position, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "item");
        if (obj instanceof UserMenuOption) {
            this.fragment.onUserSelected((UserMenuOption) obj);
        }
    }
}
