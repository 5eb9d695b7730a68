package app.settings.ui;

import anc.feature.user.view.setting.SettingMenuFragment;

import app.core.Resource;
import app.setting.viewholder.BaseViewHolder;
import app.setting.viewholder.ItemListAdapter;

import d.v.d0;

import java.util.List;

/**
 * Replaces the menu rows whenever a resource with a non-empty list arrives.
 */
public final class MenuListObserver implements d0 {
    public final SettingMenuFragment fragment;

    public MenuListObserver(SettingMenuFragment settingMenuFragment) {
        this.fragment = settingMenuFragment;
    }

    @Override // d.v.d0
    public final void d(Object obj) {
        BaseSettingMenuFragment baseSettingMenuFragment = this.fragment;
        Resource resource = (Resource) obj;
        int requestCode = SettingMenuFragment.requestCode;
        o.q.b.j.e(baseSettingMenuFragment, "this$0");
        List<? extends MenuOption> list = (List) resource.data;
        // A null or empty list is ignored, so the rows already shown stay in place.
        if (list != null && !list.isEmpty()) {
            o.q.b.j.e(list, "settingMenus");
            ItemListAdapter<MenuOption, BaseViewHolder> itemListAdapter = baseSettingMenuFragment.settingMenuAdapter;
            if (itemListAdapter != null) {
                o.q.b.j.e(list, "items");
                // The list is stored as given, so later edits to its items show up in the adapter.
                itemListAdapter.items = list;
                itemListAdapter.a_4.b();
                return;
            }
            o.q.b.j.l("settingMenuAdapter");
            // `throw null` raises a NullPointerException. The rows cannot be applied before
            // settingMenuAdapter is assigned.
            throw null;
        }
    }
}
