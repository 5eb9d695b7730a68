/*
 * Tells view holders which adapter position to draw as selected: the fragment's selectedIndex when
 * selection is enabled, otherwise -1, which matches no row.
 */
package app.settings.ui;

public final class ItemSelectConfig implements app.setting.viewholder.ItemSelectConfig {
    public final BaseSettingMenuFragment fragment;

    public ItemSelectConfig(BaseSettingMenuFragment baseSettingMenuFragment) {
        this.fragment = baseSettingMenuFragment;
    }

    @Override // app.setting.viewholder.ItemSelectConfig
    public int getSelectedPosition() {
        BaseSettingMenuFragment baseSettingMenuFragment = this.fragment;
        return baseSettingMenuFragment.isSelectionEnabled() ? baseSettingMenuFragment.selectedIndex : -1;
    }
}
