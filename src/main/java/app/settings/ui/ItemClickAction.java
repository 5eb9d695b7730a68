/*
 * Click callback for the non-user rows. It maps the clicked option's type to a navigation
 * destination id and passes that id, with the adapter position, to updateSelection. Types 3 and 5,
 * and any unknown type, do nothing.
 */
package app.settings.ui;

import com.pelvivio.anetcheckin.R;

public final class ItemClickAction implements app.setting.viewholder.ItemClickAction {
    public final BaseSettingMenuFragment fragment;

    public ItemClickAction(BaseSettingMenuFragment baseSettingMenuFragment) {
        this.fragment = baseSettingMenuFragment;
    }

    @Override // app.setting.viewholder.ItemClickAction
    public void onItemClick(int position, Object obj) {
        BaseSettingMenuFragment baseSettingMenuFragment;
        int destinationId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "item");
        // An item that is not a MenuOption is ignored.
        if (obj instanceof MenuOption) {
            MenuOption menuOption = (MenuOption) obj;
            int type = menuOption.type;
            // Type to destination: 0 about, 1 name display, 2 parent locations, 4 site, 6
            // feedback. For example, a type 2 click at position 2 calls updateSelection with
            // position 2 and the parent locations id.
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type != 4) {
                            if (type != 6) {
                                return;
                            }
                            baseSettingMenuFragment = this.fragment;
                            destinationId = R.id.user_fragment_setting_feedback;
                        } else {
                            baseSettingMenuFragment = this.fragment;
                            destinationId = R.id.user_fragment_setting_site;
                        }
                    } else {
                        baseSettingMenuFragment = this.fragment;
                        destinationId = R.id.user_fragment_setting_parent_locations;
                    }
                } else {
                    baseSettingMenuFragment = this.fragment;
                    destinationId = R.id.user_fragment_setting_name_display;
                }
            } else {
                baseSettingMenuFragment = this.fragment;
                destinationId = R.id.user_fragment_setting_about;
            }
            BaseSettingMenuFragment.updateSelection(baseSettingMenuFragment, position, menuOption, destinationId);
        }
    }
}
