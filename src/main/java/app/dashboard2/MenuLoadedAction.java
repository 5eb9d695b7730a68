/*
 * Runs when the menu Resource succeeds: it rebuilds the dashboard's navigation drawer and then
 * opens the selected or default destination. With more than one entry, it clears the homeNav menu,
 * adds plain rows and checkable submenu groups in increasing order, and locks the drawer when the
 * Resource holds no data. It then reads the selected id from the activity's menu store, finds that
 * entry and shows its fragment with the row checked. When there is no fragment, it logs and shows
 * a toast instead. With one entry or none, it shows an alert whose OK action finishes the task.
 */
package app.dashboard2;

import anc.dashboard.view.dashboard.DashboardActivity;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.Toast;

import app.core.Resource;
import app.dialog.DialogHelper;
import app.dashboard.binding.DashboardBinding;
import app.logging.api.LoggerFactory;
import app.logging.api.LoggerSink;
import app.ui.ToastManager;

import com.google.android.material.navigation.NavigationView;

import com.pelvivio.anetcheckin.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import lib.core.logger.TimberLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class MenuLoadedAction extends Lambda implements Function1 {

    public final DashboardActivity activity;
    
    /**
     * Kept so the entries can be read from its data field; the list given to invoke is used only
     * for the size check.
     */
    public final Resource<List<DashboardMenuItem>> menuResult;

    public MenuLoadedAction(DashboardActivity activity,
                            Resource<? extends List<DashboardMenuItem>> menuResult) {
        super(1);
        this.activity = activity;
        // This unchecked cast only drops the wildcard; the entries are read, never added.
        this.menuResult = (Resource<List<DashboardMenuItem>>) (Resource) menuResult;
    }

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "it");
        // A single entry or an empty list skips the drawer and takes the alert path.
        if (list.size() > 1) {
            Objects.requireNonNull(LoggerFactory.getInstance());
            TimberLogger.forClass(DashboardActivity.class).debug("Got menu resource, and inflate the drawer layout.");
            DashboardActivity activity = this.activity;
            DashboardBinding binding = activity.binding;
            // binding is a late-initialized property; reading it before the activity sets it
            // throws an uninitialized-property exception.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            NavigationView homeNav = binding.homeNav;
            Intrinsics.checkNotNullExpressionValue(homeNav, "binding.homeNav");
            List<DashboardMenuItem> items = this.menuResult.data;
            Intrinsics.checkNotNullParameter(homeNav, "navigationView");
            Menu menu = homeNav.getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "navigationView.menu");
            activity.menu = menu;
            // Stored on the activity first, then cleared, so a reload replaces the old rows
            // instead of appending to them.
            menu.clear();
            if (items != null) {
                // groupId is incremented before each entry, so the first entry uses group 2 and
                // every entry gets a group of its own.
                int groupId = 1;
                int order = 1;
                for (DashboardMenuItem item : items) {
                    groupId++;
                    List<DashboardMenuItem> subItems = item.items;
                    if (subItems != null && !subItems.isEmpty()) {
                        // Items with children become a checkable submenu group
                        int itemId = item.itemId;
                        // Children take the order values after their header. For example, starting
                        // at order 1, an entry with two children gets header 1 and children 2 and
                        // 3, and order becomes 4 for the next entry.
                        int subOrder = order + 1;
                        SubMenu subMenu = menu.addSubMenu(groupId, itemId, order, item.label);
                        // Marks the group checkable; each child is also made checkable as it is
                        // added below.
                        subMenu.setGroupCheckable(groupId, true, true);
                        for (DashboardMenuItem subItem : item.items) {
                            MenuItem subMenuItem = subMenu.add(groupId, subItem.itemId, subOrder, subItem.label);
                            subMenuItem.setIcon(subItem.iconRes);
                            subMenuItem.setCheckable(true);
                            subOrder++;
                        }
                        order = subOrder;
                        // Skips the plain-row code so the header is not added a second time.
                        continue;
                    }
                    MenuItem menuItem = menu.add(groupId, item.itemId, order, item.label);
                    menuItem.setIcon(item.iconRes);
                    menuItem.setCheckable(false);
                    order++;
                }
                // The drawer is unlocked when entries were supplied and locked when data is null.
                activity.setDrawerLocked(false);
            } else {
                activity.setDrawerLocked(true);
            }

            DashboardActivity host = this.activity;
            // The stored selection decides which destination opens after the rebuild.
            int menuId = host.getViewModel().getMenuStore().getSelectedId();
            // A zero from getSelectedId falls back to DAYCARE as the menu id to open.
            if (menuId == 0) {
                DashboardMenuKeys.Companion defaultKeys = DashboardMenuKeys.Companion;
                menuId = defaultKeys.getDAYCARE();
            }
            // The lookup must succeed: checkNotNull below throws when no entry matches menuId.
            DashboardMenuItem destination = host.findDestination(menuId);
            DashboardMenuKeys.Companion companion = DashboardMenuKeys.Companion;
            Intrinsics.checkNotNull(destination);
            // createFragment returning null for this entry leads to the log-and-toast branch.
            androidx.fragment.app.Fragment fragment = companion.createFragment(destination);
            if (fragment != null) {
                DashboardBinding hostBinding = host.binding;
                if (hostBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NavigationView navigationView = hostBinding.homeNav;
                Intrinsics.checkNotNullExpressionValue(navigationView, "binding.homeNav");
                int selectedId = destination.itemId;
                Intrinsics.checkNotNullParameter(navigationView, "navigationView");
                Menu navigationMenu = navigationView.getMenu();
                Intrinsics.checkNotNullExpressionValue(navigationMenu, "navigationView.menu");
                MenuItem selectedItem = navigationMenu.findItem(selectedId);
                // findItem must find the id in the rebuilt menu, otherwise setChecked throws a
                // NullPointerException.
                host.selectedMenuId = selectedId;
                selectedItem.setChecked(true);
                host.showFragment(fragment);
            } else {
                LoggerSink logger = LoggerFactory.getInstance();
                String logMessage = "Missing dashboard fragment: " + destination.groupValue + " - " + destination.label;
                logger.error(DashboardActivity.class, logMessage);
                String toastMessage = "`" + destination.label + "` is missing...";
                Intrinsics.checkNotNullParameter(host, "context");
                Intrinsics.checkNotNullParameter(toastMessage, "message");
                // The toast is shown through the shared ToastManager. Nothing is shown while
                // suppressed, and any previous toast still referenced is cancelled first, so
                // toasts replace each other rather than queue.
                ToastManager toastManager = ToastManager.instance;
                if (!toastManager.suppressed) {
                    // 1 is Toast.LENGTH_LONG.
                    Toast toast = Toast.makeText(host, toastMessage, 1);
                    Intrinsics.checkNotNullExpressionValue(toast, "toast");
                    WeakReference<Toast> lastToast = toastManager.lastToast;
                    if (lastToast != null) {
                        Toast previousToast = lastToast.get();
                        if (previousToast != null) {
                            previousToast.cancel();
                        }
                    }

                    if (toastManager.suppressed) {
                        toastManager.showSessionTimeout();
                    } else {
                        // A weak reference lets the toast be collected after it is shown, without
                        // the manager keeping it alive.
                        toastManager.lastToast = new WeakReference<>(toast);
                        toast.show();
                    }
                }
            }
        } else {
            DialogHelper.Companion dialogCompanion = DialogHelper.Companion;
            Activity host = this.activity;
            // The alert shows the no-daycare message with the OK label and FinishTaskAction, which
            // ends the activity's task.
            DialogHelper.Companion.showAlert$default(dialogCompanion, host, null, host.getString(R.string.dashboard_no_daycare_module), false, false, this.activity.getString(R.string.ok), new FinishTaskAction(this.activity), null, null, null, 912);
        }

        return Unit.INSTANCE;
    }
}
