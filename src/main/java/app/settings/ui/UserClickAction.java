package app.settings.ui;

import app.settings.ui.viewholder.ItemClickCallback;

/**
 * Click handler for the user row. Clicks on any other item type are ignored.
 */
public final class UserClickAction implements ItemClickCallback {
    public final BaseSettingMenuFragment fragment;

    public UserClickAction(BaseSettingMenuFragment baseSettingMenuFragment) {
        this.fragment = baseSettingMenuFragment;
    }

    @Override // app.settings.ui.viewholder.ItemClickCallback
    public void onItemClick(int position, Object obj) {
        o.q.b.j.e(obj, "item");
        if (obj instanceof UserMenuOption) {
            this.fragment.onUserSelected((UserMenuOption) obj);
        }
    }
}
