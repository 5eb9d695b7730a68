package app.daycare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anc.feature.daycare.ui.fragment.ProgramsFragment;
import anc.foundation.resources.widget.view.InputView;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.daycare.programs.ProgramListFragment;

import com.pelvivio.anetcheckin.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import run.Backend;
import run.Session;

/** J14: the programs of a day, another day from the pager, the name search, the settings load; J15 starts from a program row. */
@RunWith(RobolectricTestRunner.class)
public class ProgramsByDateTest {

    /** The programs screen as the daycare tab shows it, signed in as staff (site Main Campus). */
    static ProgramsFragment startPrograms() {
        Backend.fresh();
        return startProgramsOnCurrentBackend();
    }

    /** The same, without resetting the backend. */
    static ProgramsFragment startProgramsOnCurrentBackend() {
        Screens.realClock();
        Session.signIn("staff", "staff-pass");
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ProgramsFragment programs = new ProgramsFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, programs).commitNow();
        return programs;
    }

    /** The page of the pager that shows now, once its programs are in. */
    static RecyclerView shownList(ProgramsFragment programs) {
        ViewPager2 pager = programs.requireView().findViewById(R.id.program_view_pager);
        Screens.waitFor("the day's programs", () -> {
            Fragment page = programs.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
            return page instanceof ProgramListFragment && ((ProgramListFragment) page).getSharedViewModel().getPrograms().getValue() != null
                    && !((ProgramListFragment) page).getSwipeRefreshLayout().isRefreshing();
        });
        return ((ProgramListFragment) programs.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem())).getRecyclerView();
    }

    @Test
    public void twoDaysOfProgramsASearchAndTheKioskInterval() {
        ProgramsFragment programs = startPrograms();
        View screen = programs.requireView();
        List<String> today = Screens.texts(shownList(programs));
        // staff works at the North Center: its programs of the day, not the South Center's swim lessons
        assertTrue(today.toString(), today.containsAll(List.of("Before School Care", "All Day Camp", "After School Club")));
        assertFalse(today.contains("Swim Lessons"));
        assertEquals("Today", ((android.widget.TextView) screen.findViewById(R.id.program_date)).getText().toString());
        // the program settings load keeps the kiosk's sleep/refresh interval
        assertEquals(600L, RuntimeEnvironment.getApplication().getSharedPreferences("app.daycare", Context.MODE_PRIVATE)
                .getLong("KEY_AUTO_SWITCH_TO_SLEEP_AND_REFRESH_PROGRAM_LIST_TIME", -1));

        InputView search = screen.findViewById(R.id.query_edit_text);
        search.editText.setText("camp");
        Screens.waitFor("the search", () -> !Screens.texts(shownList(programs)).contains("After School Club"));
        assertEquals(List.of("All Day Camp"), Screens.texts(shownList(programs)).stream().filter(t -> t.endsWith("Camp") || t.endsWith("Club") || t.endsWith("Care")).toList());
        search.editText.setText("zzz");
        Screens.waitFor("no match", () -> Screens.texts(programs.requireView()).contains("No programs match the search."));
        search.editText.setText("");

        // another day, five days on, from the date picker: the after-school club has ended by then
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 5);
        screen.findViewById(R.id.date_picker_view).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor("that day's programs", () -> !Screens.texts(shownList(programs)).contains("After School Club"));
        assertTrue(Screens.texts(shownList(programs)).containsAll(List.of("Before School Care", "All Day Camp")));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()),
                ((android.widget.TextView) screen.findViewById(R.id.program_date)).getText().toString());

        // the menu's kiosk item opens the kiosk setup
        programs.onOptionsItemSelected(new RoboMenuItem(R.id.menu_kiosk));
        assertEquals("anc.feature.daycare.view.kiosk.KioskProgramSetupActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
