/*
 * Builds the settings menu list and wires it to the SettingMenuViewModel held by the activity.
 * settingsResults fills the list, pendingOption and selectedOption update it, and setting trigger
 * signals the model. The row actions and the Done listener created here all receive this fragment.
 * The fragment in turn shows a row's screen in the neighbouring nav host, saves options through
 * the model's repository and posts the toggle state.
 */
package anc.feature.user.view.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtilsKt;
import app.setting.viewholder.ItemListAdapter;
import app.settings.ui.BaseSettingMenuFragment;
import app.settings.ui.ItemChangeAction;
import app.settings.ui.ItemClickAction;
import app.settings.ui.ItemSelectConfig;
import app.settings.ui.MenuFragmentObserver;
import app.settings.ui.MenuListObserver;
import app.settings.ui.MenuOption;
import app.settings.ui.MenuOptionObserver;
import app.settings.ui.MenuViewHolderFactory;
import app.settings.ui.SettingMenuClickListener;
import app.settings.ui.SettingMenuViewModel;
import app.settings.ui.UserClickAction;
import app.settings.ui.UserMenuOption;

import com.pelvivio.anetcheckin.R;

import lib.core.logger.TimberLogger;

/**
 * The settings menu: one row per setting of the signed-in user. A row opens its screen beside the
 * menu, an option chosen there is saved and shown in its row, and Done reports what changed.
 */
public final class SettingMenuFragment extends BaseSettingMenuFragment {

    /** Request code of the settings menu. */
    public static final int requestCode = 1002;

    /** The menu model shared with the settings activity and its item screens. */
    public final SettingMenuViewModel getViewModel() {
        // A new provider is created on each call, but it still returns the one instance the
        // activity holds, so every caller shares its state.
        return new ViewModelProvider(requireActivity()).get(SettingMenuViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_fragment_setting_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter is stored in the base class's field and rebuilt each time the view is
        // created.
        settingMenuAdapter = new ItemListAdapter<>(new MenuViewHolderFactory(new ItemSelectConfig(this),
                new ItemChangeAction(this), new UserClickAction(this), new ItemClickAction(this)));
        RecyclerView menuList = view.findViewById(R.id.setting_menu_list);
        AppUtilsKt.addSpacingDecoration(menuList, R.drawable.list_divider);
        menuList.setAdapter(settingMenuAdapter);
        view.findViewById(R.id.setting_done).setOnClickListener(new SettingMenuClickListener(this));

        SettingMenuViewModel viewModel = getViewModel();
        // These observers use the view's lifecycle, so they stop with the view and are registered
        // again when it is recreated.
        viewModel.settingsResults.observe(getViewLifecycleOwner(), new MenuListObserver(this));
        viewModel.pendingOption.observe(getViewLifecycleOwner(), new MenuFragmentObserver(this));
        viewModel.selectedOption.observe(getViewLifecycleOwner(), new MenuOptionObserver(this));
        // Set last, even to null, so the model is signalled only after every observer is in place.
        // setValue must run on the main thread.
        viewModel.trigger.setValue(null);
    }

    @Override
    public void onUserSelected(UserMenuOption userMenuOption) {
        // Only logs. Choosing a user row does nothing else here.
        TimberLogger.forClass(SettingMenuFragment.class).info("onUserSelected");
    }

    /** The chosen row stays highlighted while its screen is shown beside the menu. */
    @Override
    public boolean isSelectionEnabled() {
        return true;
    }

    /** Shows the row's screen beside the menu, in place of the one shown before. */
    @Override
    public void showOption(MenuOption menuOption, int destinationId) {
        // The nav host is looked up in the same fragment manager as this menu. If no fragment has
        // that id, navHost is null and the next line throws.
        NavHostFragment navHost = (NavHostFragment) getParentFragmentManager().findFragmentById(R.id.setting_nav_host);
        NavController navController = navHost.getNavController();
        // Single-top plus popping back to the start destination, which is kept, leaves at most one
        // row screen above the start. Opening A and then B gives a stack of start, B.
        NavOptions navOptions = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(navController.getGraph().getStartDestinationId(), false)
                .build();
        navController.navigate(destinationId, null, navOptions);
    }

    /** The parent locations screen follows the child watch state. */
    @Override
    public void applyToggleState(boolean checked) {
        // postValue may be called from any thread. Several posts before the main thread runs keep
        // only the last value.
        getViewModel().parentLocations.postValue(checked);
    }

    /** Saves the option in the user's settings. */
    @Override
    public void updateOption(MenuOption menuOption) {
        getViewModel().repository.saveItem(menuOption);
    }
}
