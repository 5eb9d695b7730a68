/*
 * Brings up the programs list the way the app does. It signs in, lets the splash screen's pending
 * work run, opens the dashboard the splash started, and finds the programs fragment inside the
 * daycare tabs' navigation host. The roster, sheet and edit tests all start from this screen
 * through these static helpers. shownList waits until the pager's current page has its programs
 * and has stopped refreshing, then returns its list. programNames reads the adapter's items rather
 * than the visible rows. The tests cover the day's list, the name search, a date picked five days
 * on, the kiosk menu item, and the screen when the daycare sessions option is off.
 */
package app.daycare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anc.dashboard.view.dashboard.DashboardActivity;
import com.pelvivio.anetcheckin.SplashActivity;
import anc.feature.daycare.ui.fragment.ProgramsFragment;
import anc.foundation.resources.widget.view.InputView;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.daycare.programs.DaycareTabsFragment;
import app.daycare.programs.ProgramListFragment;

import com.pelvivio.anetcheckin.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import run.Backend;
import run.Device;
import run.Session;

/** J14: the programs of a day, another day from the pager, the name search, the settings load; J15 starts from a program row. */
@RunWith(RobolectricTestRunner.class)
public class ProgramsByDateTest {

    /** The programs screen as the daycare tab shows it, signed in as staff (site Main Campus). */
    static ProgramsFragment startPrograms() {
        // Resets the backend, then uses the shared start. A test that edits the store first calls
        // that shared start directly instead.
        Backend.fresh();
        return startProgramsOnCurrentBackend();
    }

    /** The same, without resetting the backend: from the program's start, the dashboard's daycare item shows the daycare tabs. */
    static ProgramsFragment startProgramsOnCurrentBackend() {
        Device.realClock();
        Session.signIn("staff", "staff-pass");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idles the main looper for 1.5 seconds of simulated time so delayed work runs before the
        // splash's next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The dashboard's main fragment becomes the daycare tabs only after it has started, so the
        // test polls for it.
        Screens.waitFor("the daycare tabs", () -> dashboard.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof DaycareTabsFragment);
        DaycareTabsFragment tabs = (DaycareTabsFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        Screens.waitFor("the programs tab", () -> programsOf(tabs) != null && programsOf(tabs).getView() != null);
        return programsOf(tabs);
    }

    private static ProgramsFragment programsOf(DaycareTabsFragment tabs) {
        // The programs page is a child of the navigation host, which is a child of the tabs.
        // Either may be missing while the tabs attach, hence the null returns.
        Fragment host = tabs.getChildFragmentManager().findFragmentById(R.id.daycare_nav_host);
        if (host == null) {
            return null;
        }
        for (Fragment page : host.getChildFragmentManager().getFragments()) {
            if (page instanceof ProgramsFragment) {
                return (ProgramsFragment) page;
            }
        }
        return null;
    }

    /** The page of the pager that shows now, once its programs are in. */
    static RecyclerView shownList(ProgramsFragment programs) {
        ViewPager2 pager = programs.requireView().findViewById(R.id.program_view_pager);
        Screens.waitFor("the day's programs", () -> {
            // ViewPager2's fragment adapter tags each page "f" plus its item id, which equals the
            // position when item ids are not overridden.
            Fragment page = programs.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
            // A page counts as ready only once its programs value is set and its swipe refresh has
            // stopped, so a list still loading is never read.
            return page instanceof ProgramListFragment && ((ProgramListFragment) page).getSharedViewModel().getPrograms().getValue() != null
                    && !((ProgramListFragment) page).getSwipeRefreshLayout().isRefreshing();
        });
        // Looks the page up again because the one found in the wait stays inside the lambda.
        return ((ProgramListFragment) programs.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem())).getRecyclerView();
    }

    /** The names of the programs in the list (the list holds them all; the screen shows as many as fit). */
    static List<String> programNames(RecyclerView list) {
        List<String> names = new java.util.ArrayList<>();
        // Each item is cast to ProgramVO, and entries with an empty name are left out of the
        // result.
        for (Object item : ((app.ui.list.MultiTypeAdapter<?>) list.getAdapter()).items) {
            String name = ((anc.feature.daycare.repository.service.resp.ProgramVO) item).getName();
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return names;
    }

    @Test
    public void twoDaysOfProgramsASearchAndTheKioskInterval() {
        ProgramsFragment programs = startPrograms();
        View screen = programs.requireView();
        List<String> today = programNames(shownList(programs));
        // staff works at the North Center: its programs of the day, not the South Center's swim lessons
        assertTrue(today.toString(), today.containsAll(List.of("Before School Care", "All Day Camp", "After School Club")));
        assertFalse(today.contains("Swim Lessons"));
        assertEquals("Today", ((android.widget.TextView) screen.findViewById(R.id.program_date)).getText().toString());
        // the program settings load keeps the kiosk's sleep/refresh interval
        assertEquals(600L, RuntimeEnvironment.getApplication().getSharedPreferences("app.daycare", Context.MODE_PRIVATE)
                .getLong("KEY_AUTO_SWITCH_TO_SLEEP_AND_REFRESH_PROGRAM_LIST_TIME", -1));

        InputView search = screen.findViewById(R.id.query_edit_text);
        search.editText.setText("camp");
        // Polls the names because the search results arrive after the text change, not at once.
        Screens.waitFor("the search", () -> programNames(shownList(programs)).equals(List.of("All Day Camp")));
        assertTrue(Screens.texts(shownList(programs)).contains("All Day Camp"));
        search.editText.setText("zzz");
        Screens.waitFor("no match", () -> Screens.texts(programs.requireView()).contains("No programs match the search."));
        // Clears the search so the next day's list is not filtered.
        search.editText.setText("");

        // another day, five days on, from the date picker: the after-school club has ended by then
        Calendar day = Calendar.getInstance();
        // The target date follows the device calendar, so the picker and the expected label both
        // track the day the test runs.
        day.add(Calendar.DAY_OF_MONTH, 5);
        screen.findViewById(R.id.date_picker_view).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirming applies the date. The header then shows it as yyyy-MM-dd instead of "Today".
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor("that day's programs", () -> programNames(shownList(programs)).equals(List.of("All Day Camp", "Before School Care")));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()),
                ((android.widget.TextView) screen.findViewById(R.id.program_date)).getText().toString());

        // the menu's kiosk item opens the kiosk setup
        programs.onOptionsItemSelected(new RoboMenuItem(R.id.menu_kiosk));
        assertEquals("anc.feature.daycare.view.kiosk.KioskProgramSetupActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheDaycareOptionsTheNoticeShowsInstead() {
        backend.Store store = Backend.fresh().store();
        com.google.gson.JsonObject option = new com.google.gson.JsonObject();
        option.addProperty("customers", true);
        option.addProperty("daycare_multi_site", true);
        option.addProperty("daycare_sessions", false);
        // The user's options are replaced under the store's lock and before any screen starts, so
        // the sign-in that follows sees daycare sessions turned off.
        synchronized (store) {
            store.userNamed("staff").option = option;
        }
        View screen = startProgramsOnCurrentBackend().requireView();
        // Without that option the notice shows, and the search field and date picker are disabled.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_permission_view).getVisibility());
        assertFalse(((InputView) screen.findViewById(R.id.query_edit_text)).editText.isEnabled());
        assertFalse(screen.findViewById(R.id.date_picker_view).isEnabled());
    }
}
