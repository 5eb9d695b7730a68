/*
 * Drives the dashboard in Robolectric from the splash screen onward, against a fresh test backend
 * and a signed-in staff user. Each test builds the dashboard from the intent that the splash
 * started. One test checks the drawer menu, the settings round trip, Back handling and logout. The
 * other checks the error dialog shown when the organization has no modules, and the retry after
 * the modules return. waitFor idles the main looper and draws the window between checks, because
 * loading and drawer movement do not finish at once.
 */
package anc.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import anc.dashboard.view.dashboard.DashboardActivity;
import anc.feature.user.api.data.SettingsChangeFlag;

import app.daycare.programs.DaycareTabsFragment;
import app.user.auth.UserManager;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.pelvivio.anetcheckin.R;
import com.pelvivio.anetcheckin.SplashActivity;

import lib.core.module.registry.ModuleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import run.Backend;
import run.Session;

/** J13: the dashboard a signed-in user gets from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void signedInUserWorksTheDrawerSettingsBackAndLogout() {
        // Backend.fresh gives a server with its default data, and later steps read its store to
        // see what the app did.
        BackendServer backend = Backend.fresh();
        Session.signIn("staff", "staff-pass");
        try (ActivityController<DashboardActivity> controller = dashboardFromTheStart()) {
            DashboardActivity dashboard = controller.get();
            // The daycare tabs page is not there at once, so the test waits for it before reading
            // the drawer.
            waitFor(dashboard, () -> page(dashboard) instanceof DaycareTabsFragment);

            // the drawer: the organisation's daycare module under its group, then Settings; the header
            Menu menu = dashboard.binding.homeNav.getMenu();
            assertEquals("Check In", menu.getItem(0).getTitle());
            assertEquals("Daycare", menu.getItem(0).getSubMenu().getItem(0).getTitle());
            assertTrue(menu.getItem(0).getSubMenu().getItem(0).isChecked());
            assertEquals("Settings", menu.getItem(1).getTitle());
            assertEquals(2, menu.size());
            assertEquals("Dana Miller", headerText(dashboard, R.id.user_name));
            assertEquals("North Center", headerText(dashboard, R.id.user_group));

            // Settings opens the settings screen for a result; its "site changed" flag reloads the menu
            Object daycarePage = page(dashboard);
            // The settings item is fired through the menu, as a tap on it would be.
            menu.performIdentifierAction(menu.getItem(1).getItemId(), 0);
            IntentForResult settings = shadowOf(dashboard).getNextStartedActivityForResult();
            assertEquals("anc.feature.user.view.setting.SettingActivity", settings.intent.getComponent().getClassName());
            // The settings screen's result carries the site change flag, which makes the dashboard
            // build a fresh daycare page.
            shadowOf(dashboard).receiveResult(settings.intent, Activity.RESULT_OK,
                    SettingsChangeFlag.INSTANCE.createFlagIntent(SettingsChangeFlag.CHANGE_SITE));
            // Comparing with the saved page shows that a new instance replaced it, not just that
            // some daycare page exists.
            waitFor(dashboard, () -> page(dashboard) != daycarePage && page(dashboard) instanceof DaycareTabsFragment);

            // the toolbar's home opens the drawer; Back closes it, then asks for a second press, which exits
            shadowOf(dashboard).clickMenuItem(android.R.id.home);
            waitFor(dashboard, () -> dashboard.binding.sideDrawer.isDrawerOpen(Gravity.START));
            // The first Back only closes the open drawer.
            dashboard.onBackPressed();
            waitFor(dashboard, () -> !dashboard.binding.sideDrawer.isDrawerOpen(Gravity.START));
            // With the drawer closed, the next Back only shows a toast, and the process is still
            // alive.
            dashboard.onBackPressed();
            assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowProcess.wasKilled(Process.myPid()));
            // A second Back right after that kills the process, which the shadow records.
            dashboard.onBackPressed();
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));

            // Logout: the session ends (the server forgets its tokens) and the sign-in screen opens
            dashboard.binding.titleView.performClick();
            // The title view acts as the logout control, and clicking it starts the sign-in home
            // screen.
            assertEquals("anc.feature.user.view.login.LoginHomeActivity",
                    shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
            // The user feature drops its session at once.
            assertNull(((UserManager) ModuleRegistry.INSTANCE.getAppModule().getApi("UserFeatureApi")).getSession());
            // The server's token store empties later, so the test waits for it.
            waitFor(dashboard, () -> backend.store().tokens.isEmpty());
        }
    }

    @Test
    public void failedMenuLoadShowsTheErrorAndRetryLoadsAgain() {
        BackendServer backend = Backend.fresh();
        JsonArray modules = backend.store().modules;
        // The modules are kept aside and the organization gets an empty array, so the first menu
        // load fails.
        backend.store().modules = new JsonArray();
        Session.signIn("staff", "staff-pass");
        try (ActivityController<DashboardActivity> controller = dashboardFromTheStart()) {
            DashboardActivity dashboard = controller.get();
            waitFor(dashboard, () -> ShadowDialog.getLatestDialog() != null);
            AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Your organization has no modules for this app.",
                    ((TextView) error.findViewById(android.R.id.message)).getText().toString());
            assertEquals("Retry", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            // No menu entries are built while the error is showing.
            assertEquals(0, dashboard.binding.homeNav.getMenu().size());

            // the organisation gets its modules back (stored on the next sign-in); Retry loads the menu
            backend.store().modules = modules;
            Session.signIn("staff", "staff-pass");
            // Retry runs the menu load again without restarting the screen.
            error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(dashboard, () -> page(dashboard) instanceof DaycareTabsFragment);
            // A successful load dismisses the error dialog.
            assertFalse(error.isShowing());
            assertEquals("Daycare", dashboard.binding.homeNav.getMenu().getItem(0).getSubMenu().getItem(0).getTitle());
        }
    }

    /** The splash hands over after its timer; the dashboard is built with the intent it started. */
    private static ActivityController<DashboardActivity> dashboardFromTheStart() {
        // setup takes the splash through create, start and resume, which starts its timer.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1.5 s of idle time is enough for the splash timer to fire in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Building from the started intent gives the dashboard the same extras that the app
        // passes.
        return Robolectric.buildActivity(DashboardActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    private static Object page(DashboardActivity dashboard) {
        // The page is whatever fragment currently sits in the main_fragment container.
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    private static String headerText(DashboardActivity dashboard, int id) {
        // Header view 0 is the drawer header that holds the user name and the group.
        return ((TextView) dashboard.binding.homeNav.getHeaderView(0).findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper until the condition holds, for up to 10 s, drawing the screen at each
     * step as a device does (the drawer slides as it is drawn).
     */
    private static void waitFor(Activity screen, BooleanSupplier condition) {
        View window = screen.getWindow().getDecorView();
        // A window that is not yet laid out has size 0, and Bitmap.createBitmap rejects a zero
        // size, so each side is at least 1.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888));
        // 100 rounds of 100 ms make up the limit, and the loop ends early once the condition
        // holds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            window.draw(canvas);
        }
        // If time ran out, this final check fails the test with a plain assertion.
        assertTrue(condition.getAsBoolean());
    }
}
