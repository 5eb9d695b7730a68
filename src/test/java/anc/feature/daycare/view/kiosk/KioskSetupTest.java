/*
 * Walks the kiosk setup and options screens against a seeded backend, signed in as the kiosk user.
 * The first test narrows the setup list by facility, date range and search text, then uses Select
 * all and checks that Next starts the options with the selected ids. The second checks that the
 * fast mode switch writes the "app.daycare" preferences at once, that Done hands the same program
 * ids to the scanner, and that Cancel closes the options. Dialog, row and view helpers come from
 * KioskSteps.
 */
package anc.feature.daycare.view.kiosk;

import static anc.feature.daycare.view.kiosk.KioskSteps.done;
import static anc.feature.daycare.view.kiosk.KioskSteps.listDialog;
import static anc.feature.daycare.view.kiosk.KioskSteps.rowTitles;
import static anc.feature.daycare.view.kiosk.KioskSteps.started;
import static anc.feature.daycare.view.kiosk.KioskSteps.tap;
import static anc.feature.daycare.view.kiosk.KioskSteps.tapRow;
import static anc.feature.daycare.view.kiosk.KioskSteps.texts;
import static anc.feature.daycare.view.kiosk.KioskSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import anc.feature.daycare.repository.domain.kiosk.RespKioskProgram;

import app.daycare.binding.KioskProgramSetupBindingImpl;
import app.kiosk.filter.CheckableItem;

import com.pelvivio.anetcheckin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import run.Backend;
import run.Session;

/** J23 kiosk setup and J24 kiosk options, from the programs screen's kiosk menu item. */
@RunWith(RobolectricTestRunner.class)
public class KioskSetupTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        Backend.fresh();
        Session.signIn("kiosk", "kiosk-pass");
    }

    @Test
    public void setupFiltersSearchesSelectsAllAndNextOpensTheOptions() {
        // the intent the programs screen's kiosk menu item starts
        Intent menu = new Intent().setClassName(app, "anc.feature.daycare.view.kiosk.KioskProgramSetupActivity");
        KioskProgramSetupActivity setup = Robolectric.buildActivity(KioskProgramSetupActivity.class, menu).setup().get();
        assertNull("one bar: the setup's own", setup.getSupportActionBar());
        // the programs of the kiosk's center in the next 7 days, all facilities; the center is the
        // signed-in workstation's and cannot be changed
        waitUntil("the programs", () -> setup.getListAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("Before School Care", "All Day Camp", "After School Club"), names(setup));
        assertTrue(texts(setup.binding.itemList).containsAll(Arrays.asList("Before School Care", "All Day Camp")));
        // The center filter shows the workstation's center.
        assertEquals("North Center", setup.binding.centerFilterText.getText().toString());
        assertFalse(setup.binding.backText.isEnabled());

        tap(setup.binding.listContainer);
        Dialog facilities = listDialog();
        // "All facilities" comes first, followed by the center's facilities.
        assertEquals(Arrays.asList("All facilities", "Classroom A", "Gym"), rowTitles(facilities));
        tapRow(facilities, "All facilities");
        tapRow(facilities, "Gym");
        done(facilities);
        // After Done the list shrinks to the Gym's single program, and errorTitle shows the
        // facility name.
        waitUntil("the Gym's programs", () -> setup.getListAdapter().getItemCount() == 1);
        assertEquals("Gym", setup.binding.errorTitle.getText().toString());

        tap(setup.binding.dateRangeFilter);
        Dialog ranges = listDialog();
        tapRow(ranges, "Upcoming 15 days");
        done(ranges);
        assertEquals("Upcoming 15 days", setup.binding.dateRangeFilterText.getText().toString());
        // The Gym filter still applies, so widening the range to 15 days still leaves one program.
        waitUntil("the programs of 15 days", () -> setup.getListAdapter().getItemCount() == 1);

        // Search text filters the already filtered list: nonsense matches nothing, and "camp"
        // matches "All Day Camp" regardless of letter case.
        setup.binding.programSearchBar.queryEditText.setText("nothing like it");
        waitUntil("no match", () -> setup.getListAdapter().getItemCount() == 0);
        setup.binding.programSearchBar.queryEditText.setText("camp");
        waitUntil("the match", () -> setup.getListAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("All Day Camp"), names(setup));

        // messageText acts as Next and stays disabled until at least one row is selected.
        assertFalse("Next waits for a selection", setup.binding.messageText.isEnabled());
        // selectAllText is reached through the generated binding class, hence the cast.
        tap(((KioskProgramSetupBindingImpl) setup.binding).selectAllText);
        // contentEquals compares with the CharSequence the view holds, without converting it
        // first.
        waitUntil("one selected", () -> "1".contentEquals(setup.binding.selectedCountText.getText()));
        tap(setup.binding.messageText);
        Intent options = started(KioskConfigActivity.class);
        // "2" is the id of All Day Camp, the only row left and selected.
        assertEquals("2", options.getStringExtra("PARAM_PROGRAM_ID_LIST"));
    }

    @Test
    public void optionsSaveFastModeAndDoneOpensTheScannerWithTheSameExtras() {
        Intent intent = new Intent(app, KioskConfigActivity.class).putExtra("PARAM_PROGRAM_ID_LIST", "2, 3");
        ActivityController<KioskConfigActivity> controller = Robolectric.buildActivity(KioskConfigActivity.class, intent);
        KioskConfigActivity options = controller.setup().get();
        CompoundButton fastMode = options.findViewById(R.id.fast_mode_switch);
        // The read defaults to true, so a false result proves that opening the options stored
        // false.
        assertFalse(prefs().getBoolean("SP_FAST_MODE_OPEN", true));

        fastMode.setChecked(true);
        // The read defaults to false, so a true result proves that the switch stored its value at
        // once, before Done.
        assertTrue(prefs().getBoolean("SP_FAST_MODE_OPEN", false));
        tap(options.findViewById(R.id.done_tv));
        Intent scanner = started(KioskBarcodeScannerActivity.class);
        // The scanner receives the id list unchanged, "2, 3".
        assertEquals("2, 3", scanner.getStringExtra("PARAM_PROGRAM_ID_LIST"));

        tap(options.findViewById(R.id.cancel_tv));
        assertTrue("Back closes the options", options.isFinishing());
    }

    /** The names of the programs the setup list holds. */
    private static List<String> names(KioskProgramSetupActivity setup) {
        List<String> names = new ArrayList<>();
        // items is untyped, so each element is cast to CheckableItem of RespKioskProgram to reach
        // the program's name.
        for (Object item : setup.getListAdapter().items) {
            names.add(((CheckableItem<RespKioskProgram>) item).data.getName());
        }
        return names;
    }

    /**
     * The same preferences file the idle list test writes its sleep interval to.
     */
    private android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("app.daycare", Context.MODE_PRIVATE);
    }
}
