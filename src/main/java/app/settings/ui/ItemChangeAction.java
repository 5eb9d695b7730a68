/*
 * Change callback given to switch view holders. It forwards only ChildWatchMenuOption items to
 * onOptionSelected and ignores every other item.
 */
package app.settings.ui;

public final class ItemChangeAction implements app.setting.viewholder.ItemChangeAction {
    public final BaseSettingMenuFragment fragment;

    public ItemChangeAction(BaseSettingMenuFragment baseSettingMenuFragment) {
        this.fragment = baseSettingMenuFragment;
    }

    @Override // app.setting.viewholder.ItemChangeAction
    public void onItemChange(Object obj) {
        // A null item throws before the type check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "item");
        if (obj instanceof ChildWatchMenuOption) {
            this.fragment.onOptionSelected((MenuOption) obj);
        }
    }
}
