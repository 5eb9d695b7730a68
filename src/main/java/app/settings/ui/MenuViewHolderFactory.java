/*
 * Builds the view holder for each menu row in two steps. getItemViewType turns an option's type
 * into a view type, and createViewHolder inflates the matching layout and wires in the shared
 * selection config and one of three callbacks. Switch rows get the change action, the user row
 * gets the user click action, and every other row gets the item click action. The two methods must
 * stay in step: a view type added to one needs a branch in the other, or it falls through to the
 * text value row.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.setting.viewholder.BaseViewHolder;
import app.setting.viewholder.ItemViewHolderFactory;
import app.setting.viewholder.NameStyleViewHolder;
import app.setting.viewholder.SwitchViewHolder;
import app.setting.viewholder.ToggleViewHolder;
import app.setting.viewholder.UserViewHolder;
import app.setting.viewholder.ValueViewHolder;
import app.setting.viewholder.WorkstationViewHolder;

import com.pelvivio.anetcheckin.R;

public final class MenuViewHolderFactory implements ItemViewHolderFactory {
    /**
     * Passed to every holder this factory creates.
     */
    public final ItemSelectConfig selectConfig;

    /**
     * Used only for view type 3.
     */
    public final ItemChangeAction changeAction;

    /**
     * Used only for view type 1, the user row.
     */
    public final UserClickAction clickAction;

    /**
     * Used for view types 2, 4, 5 and 7.
     */
    public final ItemClickAction itemClickAction;

    public MenuViewHolderFactory(ItemSelectConfig selectConfig, ItemChangeAction changeAction, UserClickAction clickAction, ItemClickAction itemClickAction) {
        this.selectConfig = selectConfig;
        this.changeAction = changeAction;
        this.clickAction = clickAction;
        this.itemClickAction = itemClickAction;
    }

    /**
     * Option type to view type: 1 gives 5, 2 gives 7, 3 gives 3, 4 gives 4, 5 gives 1, and any
     * other type, such as 0 or 6, gives 2. Example: a type 5 option gets view type 1 and so a
     * UserViewHolder.
     */
    @Override // app.setting.viewholder.ItemViewHolderFactory
    public int getItemViewType(Object obj) {
        MenuOption menuOption = (MenuOption) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuOption, "item");
        int type = menuOption.type;
        if (type == 1) {
            return 5;
        }
        if (type == 2) {
            return 7;
        }
        if (type == 3) {
            return 3;
        }
        if (type != 4) {
            return type != 5 ? 2 : 1;
        }
        return 4;
    }

    /**
     * Every branch inflates with attachToRoot false, because RecyclerView attaches the holder's
     * view itself.
     */
    @Override // app.setting.viewholder.ItemViewHolderFactory
    public BaseViewHolder createViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == 1) {
            ItemSelectConfig selectConfig = this.selectConfig;
            UserClickAction clickAction = this.clickAction;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectConfig, "itemSelectConfig");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickAction, "itemClickAction");
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_setting_item_profile, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
            return new UserViewHolder(view, selectConfig, clickAction);
        } else if (viewType == 7) {
            ItemSelectConfig selectConfig = this.selectConfig;
            ItemClickAction itemClickAction = this.itemClickAction;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectConfig, "itemSelectConfig");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemClickAction, "itemClickAction");
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_setting_item_parent_location, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
            return new ToggleViewHolder(view, selectConfig, itemClickAction);
        } else if (viewType == 3) {
            ItemSelectConfig selectConfig = this.selectConfig;
            ItemChangeAction changeAction = this.changeAction;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectConfig, "itemSelectConfig");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changeAction, "itemChangeAction");
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_setting_item_child_watch, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
            return new SwitchViewHolder(view, selectConfig, changeAction);
        } else if (viewType == 4) {
            ItemSelectConfig selectConfig = this.selectConfig;
            ItemClickAction itemClickAction = this.itemClickAction;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectConfig, "itemSelectConfig");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemClickAction, "itemClickAction");
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_setting_item_site, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
            return new WorkstationViewHolder(view, selectConfig, itemClickAction);
        } else if (viewType != 5) {
            ItemSelectConfig selectConfig = this.selectConfig;
            ItemClickAction itemClickAction = this.itemClickAction;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectConfig, "itemSelectConfig");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemClickAction, "itemClickAction");
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_setting_item_text_value, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
            return new ValueViewHolder(view, selectConfig, itemClickAction);
        } else {
            ItemSelectConfig selectConfig = this.selectConfig;
            ItemClickAction itemClickAction = this.itemClickAction;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectConfig, "itemSelectConfig");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemClickAction, "itemClickAction");
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_setting_item_display_name, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
            return new NameStyleViewHolder(view, selectConfig, itemClickAction);
        }
    }
}
