/*
 * Turns item callbacks from the parent-locations list into menu selections. A toggle row becomes a
 * ToggleMenuOption with code 2 that holds the row's label and checked state, and it is posted to
 * the menu view model shared through the activity. Items of any other kind are ignored.
 */
package app.setting.listener;

import anc.feature.user.view.setting.item.SettingParentLocationsFragment;

import app.recycler.ItemCallback;
import app.settings.ui.SettingMenuViewModel;
import app.settings.ui.ToggleItem;
import app.settings.ui.ToggleMenuOption;

import kotlin.jvm.internal.Intrinsics;

public final class ParentLocationClickListener implements ItemCallback {

    public final SettingParentLocationsFragment fragment;

    public ParentLocationClickListener(SettingParentLocationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int callbackAction, Object item, int itemIndex) {
        Intrinsics.checkNotNullParameter(item, "item");

        if (item instanceof ToggleItem) {
            SettingParentLocationsFragment fragment = this.fragment;
            ToggleItem item1 = (ToggleItem) item;
            String label = item1.label;
            boolean selected = item1.checked;
            Intrinsics.checkNotNullParameter(label, "label");

            SettingMenuViewModel menuViewModel = fragment.getViewModel();
            // The checked value is passed as stored on the item, not inverted. The option goes to
            // the shared menu view model's selectedOption.
            ToggleMenuOption option = new ToggleMenuOption(2, label, selected);
            Intrinsics.checkNotNullParameter(option, "option");

            menuViewModel.selectedOption.postValue(option);
        }
    }
}
