/*
 * Drives the settings screen the way the app reaches it. It runs the splash, follows the intent it
 * starts into the dashboard, and uses the drawer's Settings item. The settings activity is then
 * built from the intent the dashboard started for a result. That intent and the dashboard are
 * kept, so returnToDashboard can hand the result back the way the platform would. Row lookups lay
 * out a fixed 1280×800 window first, because RecyclerView only has view holders for laid-out rows.
 * Every action idles the main looper so its effects are visible to the next assertion.
 */
package anc.feature.user.view.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.anetcheckin.R;
import com.pelvivio.anetcheckin.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import run.ScreenTexts;
import run.Wait;

import anc.dashboard.view.dashboard.DashboardActivity;
import app.user.auth.UserManager;
import lib.core.module.registry.ModuleRegistry;

/** Drives the settings screen in tests: opened as the dashboard opens it, rows read and tapped as a user would. */
final class SettingsScreen {

    /**
     * The dashboard that started settings. It receives the result in returnToDashboard and its
     * header is read by header().
     */
    final DashboardActivity dashboard;
    /**
     * The intent the dashboard started settings with. It is passed back with the result so the
     * dashboard can match it to its request.
     */
    final Intent intent;
    final SettingActivity activity;

    private SettingsScreen(DashboardActivity dashboard, Intent intent) {
        this.dashboard = dashboard;
        this.intent = intent;
        // setup runs create, start and resume, so the menu and nav host exist before any row is
        // read.
        this.activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    static UserManager users() {
        // The user module is fetched from the registry by the key "UserFeatureApi" and cast to
        // UserManager, giving tests the live session.
        return (UserManager) ModuleRegistry.INSTANCE.getAppModule().getApi("UserFeatureApi");
    }

    /**
     * From the program's start (signed in): the splash hands over to the dashboard, whose drawer's
     * Settings item starts the settings screen for a result.
     */
    static SettingsScreen open() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by 1500 ms so the splash's posted or delayed work runs before
        // its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ActivityController<DashboardActivity> controller =
                Robolectric.buildActivity(DashboardActivity.class, shadowOf(splash).getNextStartedActivity());
        DashboardActivity dashboard = controller.setup().get();
        Menu drawer = dashboard.binding.homeNav.getMenu();
        // The Settings item can be added to the drawer after setup, so the test waits for it.
        waitUntil(dashboard, () -> settingsItem(drawer) != null);
        // Runs the item's action as a drawer tap would, which starts settings for a result.
        drawer.performIdentifierAction(settingsItem(drawer).getItemId(), 0);
        SettingsScreen screen = new SettingsScreen(dashboard, shadowOf(dashboard).getNextStartedActivityForResult().intent);
        // The settings menu fills in asynchronously, so rows are read only after the adapter has
        // items.
        screen.waitFor(() -> screen.menu().getAdapter().getItemCount() > 0);
        return screen;
    }

    private static MenuItem settingsItem(Menu drawer) {
        for (int i = 0; i < drawer.size(); i++) {
            // contentEquals compares with the CharSequence title. The method returns null when no
            // item is titled Settings.
            if ("Settings".contentEquals(drawer.getItem(i).getTitle())) {
                return drawer.getItem(i);
            }
        }
        return null;
    }

    /** Hands the settings screen's result to the dashboard that started it. */
    void returnToDashboard() {
        // Passing the original intent lets the shadow route the result to the request that started
        // settings.
        shadowOf(dashboard).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        idle();
    }

    /** The text of the dashboard's header view id. */
    String header(int id) {
        return ((TextView) dashboard.binding.homeNav.getHeaderView(0).findViewById(id)).getText().toString();
    }

    RecyclerView menu() {
        return activity.findViewById(R.id.setting_menu_list);
    }

    /** Menu row i, laid out. */
    View rowView(int i) {
        layout(menu());
        // Without the layout first, findViewHolderForAdapterPosition returns null for rows not yet
        // bound, and itemView throws.
        return menu().findViewHolderForAdapterPosition(i).itemView;
    }

    /** The texts of menu row i. */
    String row(int i) {
        return texts(rowView(i));
    }

    void tapRow(int i) {
        rowView(i).performClick();
        idle();
    }

    /** The screen shown beside the menu. */
    Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.setting_nav_host);
        // The idle lets a pending navigation commit before the primary navigation fragment is
        // read.
        idle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    void done() {
        activity.findViewById(R.id.setting_done).performClick();
        idle();
    }

    static void layout(View view) {
        View root = view.getRootView();
        // A fixed 1280×800 window. Rows that fall below 800 px get no view holder.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 800);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (work on Dispatchers.IO finishes off the main thread), up to 10 s. */
    void waitFor(BooleanSupplier condition) {
        waitUntil(activity, condition);
    }

    static void waitUntil(Activity screen, BooleanSupplier condition) {
        Wait.until(screen.getClass().getSimpleName(), () -> {
            // Each step idles, then lays out the whole window, so rows bound since the last step
            // exist as views when the condition is checked.
            idle();
            layout(screen.getWindow().getDecorView());
        }, condition);
    }

    /** The visible texts under view, joined by " | ". */
    static String texts(View view) {
        return String.join(" | ", ScreenTexts.of(view));
    }
}
