/*
 * Routes navigation drawer selections to screens and handles back presses and drawer locking.
 * Subclasses supply findDestination, launchActivity and onNavigationItemChanged, and must assign
 * drawerLayout, menu and drawerToggle before any drawer or selection method runs. A destination
 * whose target is 1 becomes an Intent passed to launchActivity. Any other target becomes a
 * Fragment that replaces main_fragment, after which the checked item and selectedMenuId move to
 * that entry. A failure shows a toast naming the item and returns false.
 */
package app.dashboard2;

import anc.dashboard.view.dashboard.DashboardActivity;

import app.feature.DrawerListener;
import app.ui.ToastManager;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.logging.api.LoggerFactory;

/**
 * Provides the navigation drawer.
 */
public abstract class NavDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, DrawerListener {

    /**
     * Time in milliseconds of the last back press that started the exit window; 0 until the first
     * such press.
     */
    public long lastBackPressTime;
    /**
     * Id of the entry whose fragment is shown. Only fragment destinations update it; activity
     * launches do not.
     */
    public int selectedMenuId;

    public DrawerLayout drawerLayout;
    public Menu menu;
    public ActionBarDrawerToggle drawerToggle;

    /**
     * Finds the destination item for the given menu id.
     */
    public abstract DashboardMenuItem findDestination(final int targetId);

    /**
     * Call this when a menu change happened.
     */
    public abstract void onNavigationItemChanged(final int targetId);

    public abstract void launchActivity(final Intent intent);

    /**
     * Replaces whatever occupies main_fragment. commit is asynchronous, so the swap happens on a
     * later main-thread pass.
     */
    public final void showFragment(final Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_fragment, fragment, null);
        transaction.commit();
    }

    /**
     * Logs under the DashboardActivity tag and, unless ToastManager is suppressed, shows a long
     * toast after cancelling any toast the manager still references.
     */
    public final void showNotImplementedMessage(final MenuItem item) {
        LoggerFactory.getInstance().warn(DashboardActivity.class, "Not implemented on menuId: " + item.getTitle() + " - " + item.getItemId());
        String message = "`" + item.getTitle() + "` in constructing...";
        ToastManager toastManager = ToastManager.instance;
        if (!toastManager.suppressed) {
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            // Replace the previously shown toast
            WeakReference<Toast> lastToast = toastManager.lastToast;
            if (lastToast != null) {
                Toast previous = lastToast.get();
                if (previous != null) {
                    previous.cancel();
                }
            }
            // suppressed is read again after the cancel; if it is now set, the session timeout
            // message is shown instead of this toast.
            if (toastManager.suppressed) {
                toastManager.showSessionTimeout();
            } else {
                // Held weakly so the manager does not keep a finished toast alive, while the next
                // toast can still cancel it.
                toastManager.lastToast = new WeakReference<>(toast);
                toast.show();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        final int targetId = item.getItemId();

        // Handle menu click
        if (targetId == selectedMenuId)  {
            // Re-selecting the current entry only closes the drawer and skips rebuilding the
            // screen.
            closeDrawer();
            return true;
        }

        // A null destination means the id has no mapping; returning false leaves the item
        // unselected.
        DashboardMenuItem destination = findDestination(targetId);

        LoggerFactory.getInstance().debug(DashboardActivity.class, "click on " + targetId + " - " + destination + ".");

        // Not implemented cases
        if (destination == null) {
            // return if target doesn't exil
            showNotImplementedMessage(item);
            return false;
        }

        try {

            // Activity object

            if (1 == destination.target) {

                // A null intent is treated the same as an unmapped item.
                Intent intent = DashboardMenuKeys.Companion.createIntent(this, destination);
                if (intent == null) {
                    showNotImplementedMessage(item);
                    return false;
                }

                LoggerFactory.getInstance().debug(DashboardActivity.class, "actionMenuClicked to activity: " + intent);
                // Leaves selectedMenuId and the checked item unchanged, so the drawer still marks
                // the current fragment.
                launchActivity(intent);
                closeDrawer();
                return true;
            }

            // Fragment object

            final Fragment fragment = DashboardMenuKeys.Companion.createFragment(destination);
            // A null fragment throws here and is handled by the catch below, which reports the
            // item as not implemented.
            Objects.requireNonNull(fragment);

            LoggerFactory.getInstance().debug(DashboardActivity.class, "actionMenuClicked to fragment: " + fragment);

            showFragment(fragment);

            closeDrawer();

            onNavigationItemChanged(targetId);

            // findItem gives null when selectedMenuId matches no entry in menu, which is why the
            // result is checked.
            final MenuItem prevMenu = menu.findItem(selectedMenuId);
            if (prevMenu != null) prevMenu.setChecked(false);
            selectedMenuId = targetId;
            item.setChecked(true);

            return true;

        } catch (final Exception e) {
            // Exceptions from building the intent or fragment, or from any later step, end here.
            // The item is reported, logged with its stack trace, and returned as unselected.
            showNotImplementedMessage(item);
            LoggerFactory.getInstance().error(DashboardActivity.class, e, "Not implemented on menuId: " + item.getItemId());
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press instead of counting toward exit.
        if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            // Two presses within 2000 ms exit. For example, a press at t=10000 shows the hint and
            // stores 10000. A press at 11500 gives 1500, which is not above 2000, so AppExit.exit
            // runs. A press at 12500 gives 2500 and shows the hint again.
            if (System.currentTimeMillis() - this.lastBackPressTime > 2000L) {
                String message = this.getString(R.string.dashboard_back_to_exit);
                ToastManager toastManager = ToastManager.instance;
                if (!toastManager.suppressed) {
                    Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
                    // Replace the previously shown toast
                    WeakReference<Toast> lastToast = toastManager.lastToast;
                    if (lastToast != null) {
                        Toast previous = lastToast.get();
                        if (previous != null) {
                            previous.cancel();
                        }
                    }
                    if (toastManager.suppressed) {
                        toastManager.showSessionTimeout();
                    } else {
                        toastManager.lastToast = new WeakReference<>(toast);
                        toast.show();
                    }
                }
                // Stored even when the toast is suppressed, so the exit window still starts.
                this.lastBackPressTime = System.currentTimeMillis();
            } else {
                AppExit.exit();
            }
        }
    }

    public final void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
        // Updates the toggle icon to match the drawer's new closed state.
        drawerToggle.syncState();
    }

    /**
     * Locking keeps the drawer closed and unswipeable, and hides the home button so
     * onOptionsItemSelected cannot open it.
     */
    public final void setDrawerLocked(final boolean shouldLock) {
        ActionBar actionBar = this.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(!shouldLock);
        }

        drawerLayout.setDrawerLockMode(shouldLock ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void setDrawerEnabled(final boolean enabled) {
        // Inverts the flag: enabled true unlocks the drawer.
        setDrawerLocked(!enabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens the drawer; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
