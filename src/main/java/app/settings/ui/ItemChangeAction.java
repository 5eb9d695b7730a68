package app.settings.ui;

import app.settings.ui.viewholder.ItemChangeCallback;

/**
 * Handles the switch row created for view type 3.
 */
public final class ItemChangeAction implements ItemChangeCallback {
    public final BaseSettingMenuFragment fragment;

    public ItemChangeAction(BaseSettingMenuFragment baseSettingMenuFragment) {
        this.fragment = baseSettingMenuFragment;
    }

    @Override // app.settings.ui.viewholder.ItemChangeCallback
    public void onItemChange(Object obj) {
        o.q.b.j.e(obj, "item");
        // Only ChildWatchMenuOption items are forwarded; any other item is dropped.
        if (obj instanceof ChildWatchMenuOption) {
            this.fragment.onOptionSelected((MenuOption) obj);
        }
    }
}
