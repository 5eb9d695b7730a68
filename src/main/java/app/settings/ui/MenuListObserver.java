/*
 * Observer of loaded menu lists. It installs each non-empty list into the fragment's adapter and
 * redraws all rows. A null or empty list leaves the current items in place.
 */
package app.settings.ui;

import anc.feature.user.view.setting.SettingMenuFragment;

import app.core.Resource;
import app.setting.viewholder.BaseViewHolder;
import app.setting.viewholder.ItemListAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

public final class MenuListObserver implements Observer {
    public final SettingMenuFragment fragment;

    public MenuListObserver(SettingMenuFragment settingMenuFragment) {
        this.fragment = settingMenuFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BaseSettingMenuFragment baseSettingMenuFragment = this.fragment;
        Resource resource = (Resource) obj;
        int requestCode = SettingMenuFragment.requestCode;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseSettingMenuFragment, "this$0");
        List<? extends MenuOption> list = (List) resource.data;
        // Skipping empty results keeps the last shown list, which onOptionSelected's lookups by
        // type depend on.
        if (list != null && !list.isEmpty()) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "settingMenus");
            // The adapter must already be assigned when data arrives; otherwise this throws
            // UninitializedPropertyAccessException.
            ItemListAdapter<MenuOption, BaseViewHolder> itemListAdapter = baseSettingMenuFragment.settingMenuAdapter;
            if (itemListAdapter != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "items");
                itemListAdapter.items = list;
                // A full refresh, because the whole list is replaced; an earlier position such as
                // selectedIndex may now point at a different item.
                itemListAdapter.notifyDataSetChanged();
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingMenuAdapter");
            throw null;
        }
    }
}
