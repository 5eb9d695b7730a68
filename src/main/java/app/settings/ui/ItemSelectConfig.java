package app.settings.ui;

import app.settings.ui.viewholder.SelectionConfig;

/**
 * Tells view holders which row to draw as selected.
 */
public final class ItemSelectConfig implements SelectionConfig {
    public final BaseSettingMenuFragment fragment;

    public ItemSelectConfig(BaseSettingMenuFragment baseSettingMenuFragment) {
        this.fragment = baseSettingMenuFragment;
    }

    @Override // app.settings.ui.viewholder.SelectionConfig
    public int getSelectedPosition() {
        BaseSettingMenuFragment baseSettingMenuFragment = this.fragment;
        // Returns -1 while selection is disabled, so no adapter position matches.
        return baseSettingMenuFragment.isSelectionEnabled() ? baseSettingMenuFragment.selectedIndex : -1;
    }
}
