/*
 * Drives the kid sheet from a roster card through check-in and check-out against a fresh in-memory
 * backend. openSheet taps a roster row, takes the intent the roster started for a result, builds
 * the sheet from that intent and waits until its check-in panel is populated. It also keeps the
 * roster and the intent in static fields, so a test can later hand the sheet's result back to that
 * same roster. panel, personNamed and sign reach into the panel's bindings to choose a person and
 * draw a signature, and registration reads the stored outcome from the backend. Each test resets
 * the backend and changes any setting on the store before a screen opens.
 */
package app.daycare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;
import anc.feature.daycare.view.kid.ProfileCheckInActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.daycare.checkin.CheckInOutFragment;
import app.logout.NetworkMonitor;

import backend.Store;

import com.pelvivio.anetcheckin.R;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import run.Backend;

/** J16-J18: the kid sheet from a roster card; check in with a drop-off person (and a signature where required); check out. */
@RunWith(RobolectricTestRunner.class)
public class KidSheetTest {

    /**
     * Static so a test can send the sheet's result back to the roster that started it. Every
     * openSheet call overwrites all three.
     */
    static ProgramDetailActivity roster;
    static Intent sheetIntent;
    static ActivityController<ProfileCheckInActivity> sheetController;

    /** Taps the kid's card on the roster and opens the sheet the tap asks for, once its check-in panel shows. */
    static ProfileCheckInActivity openSheet(ProgramDetailActivity from, String kidName) {
        roster = from;
        RosterTest.rowWith(from.binding.recyclerView, kidName).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(ProfileCheckInActivity.class.getName(), opened.intent.getComponent().getClassName());
        sheetIntent = opened.intent;
        // setup() takes the activity through create, start and resume, so the panel fragment can
        // attach.
        sheetController = Robolectric.buildActivity(ProfileCheckInActivity.class, opened.intent).setup();
        ProfileCheckInActivity sheet = sheetController.get();
        // The wait needs the fragment, its binding, a visible action view and some program text.
        // If any one is missing, the panel is not yet filled.
        Screens.waitFor("the check-in panel", () -> panel(sheet) != null && panel(sheet).binding != null
                && panel(sheet).binding.actionView.getVisibility() == View.VISIBLE
                && Screens.texts(panel(sheet).binding.programView).size() > 0);
        // The details container must already be fully opaque on opening, without any tap on the
        // details first.
        assertEquals("the panel is drawn on opening, no Details tap first", 1f, sheet.findViewById(R.id.check_in_details_container).getAlpha(), 0f);
        return sheet;
    }

    static CheckInOutFragment panel(ProfileCheckInActivity sheet) {
        Fragment fragment = sheet.getSupportFragmentManager().findFragmentById(R.id.check_in_details_container);
        // Returns null instead of failing a cast while the container holds another fragment or
        // none, so the waits can keep polling.
        return fragment instanceof CheckInOutFragment ? (CheckInOutFragment) fragment : null;
    }

    static View personNamed(CheckInOutFragment panel, String name) {
        // The person list sits inside the panel's person view. The row is found by its visible
        // text, and the avatar inside it is what gets clicked.
        RecyclerView persons = panel.binding.personView.findViewById(R.id.guardian_person_recyclerview);
        return RosterTest.rowWith(persons, name).findViewById(R.id.avatar_iv);
    }

    static void sign(CheckInOutFragment panel) {
        View pad = panel.binding.signatureView.signatureView;
        // Three points with down, move and up actions make one complete stroke. Each event is
        // recycled after dispatch, as MotionEvent.obtain expects.
        float[][] stroke = {{10, 10}, {40, 30}, {60, 35}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], stroke[i][0], stroke[i][1], 0);
            pad.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    static Store.Registration registration(Store store, long kidId, long programId) {
        // Uses the store's own today, not the device date, to pick the kid's registration in the
        // program.
        return store.registrationFor(kidId, programId, store.today());
    }

    @Test
    public void theSheetAndACheckInWithPersonAndRequiredSignature() {
        Store store = Backend.fresh().store();
        // The signature rule is set before the sheet opens, so the button stays disabled after
        // only a person is chosen.
        store.setSetting("require_check_in_signature", true);
        ProfileCheckInActivity sheet = openSheet(RosterTest.openRosterSignedIn("All Day Camp"), "Emma Johnson");
        // J16: the kid, her balance and the program
        List<String> header = Screens.texts(sheet.findViewById(R.id.profile_name).getRootView());
        assertTrue(header.toString(), header.contains("Emma Johnson"));
        // Both amounts must appear in the header texts.
        assertTrue(header.toString(), header.contains("$25.50") && header.contains("$40.00"));
        CheckInOutFragment panel = panel(sheet);
        assertTrue(Screens.texts(panel.binding.programView).contains("All Day Camp"));
        // the offline notice comes and goes with the network
        NetworkMonitor.networkState.setValue(false);
        Screens.waitFor("the offline notice", () -> sheet.snackbar != null && sheet.snackbar.isShown());
        NetworkMonitor.networkState.setValue(true);
        Screens.waitFor("the network back", () -> !sheet.snackbar.isShown());

        // J17: a drop-off person is required, and here a signature too
        View checkIn = panel.binding.actionView.findViewById(R.id.action_check_in);
        // The check-in button starts disabled until a drop-off person is chosen.
        assertFalse(checkIn.isEnabled());
        personNamed(panel, "Sarah Johnson").performClick();
        Screens.waitFor("the person chosen", () -> panel.binding.personView.hasSelection());
        assertFalse("no signature yet: the button stays disabled", checkIn.isEnabled());
        sign(panel);
        assertTrue(checkIn.isEnabled());
        checkIn.performClick();
        Screens.waitFor("the sheet to close", sheet::isFinishing);
        // The roster reloads on RESULT_OK, which the last step relies on.
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        Store.Registration emma = registration(store, 501, 2);
        assertEquals("CheckIn", emma.status());
        Store.History in = emma.last(true);
        // The check-in history entry keeps the chosen person's id, 701, and a non-null signature.
        assertEquals(Long.valueOf(701), in.personId);
        assertNotNull("the signature was uploaded", in.signature);

        // the roster reloads with her checked in
        shadowOf(roster).receiveResult(sheetIntent, Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
        Screens.waitFor("the roster reloaded", () -> RosterTest.filterButton(roster, "Checked-in 2") != null);
    }

    @Test
    public void aCheckOutWithAPickUpPerson() {
        Store store = Backend.fresh().store();
        ProfileCheckInActivity sheet = openSheet(RosterTest.openRosterSignedIn("All Day Camp"), "Liam Smith");
        CheckInOutFragment panel = panel(sheet);
        View checkOut = panel.binding.actionView.findViewById(R.id.action_check_out);
        assertEquals(View.VISIBLE, checkOut.getVisibility());
        // Check-out is visible but disabled until a pick-up person is chosen.
        assertFalse(checkOut.isEnabled());
        personNamed(panel, "Karen Smith").performClick();
        Screens.waitFor("the pick-up person chosen", checkOut::isEnabled);
        checkOut.performClick();
        Screens.waitFor("the sheet to close", sheet::isFinishing);
        Store.Registration liam = registration(store, 502, 2);
        assertEquals("CheckOut", liam.status());
        // last(false) reads the latest check-out entry, matching last(true) for check-in above.
        assertEquals(Long.valueOf(703), liam.last(false).personId);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCheckInOnAPhoneHeldSideways() {
        Store store = Backend.fresh().store();
        ProfileCheckInActivity sheet = openSheet(RosterTest.openRosterSignedIn("All Day Camp"), "Noah Davis");
        CheckInOutFragment panel = panel(sheet);
        View checkIn = panel.binding.actionView.findViewById(R.id.action_check_in);
        personNamed(panel, "Maria Davis").performClick();
        Screens.waitFor("the drop-off person chosen", checkIn::isEnabled);
        checkIn.performClick();
        Screens.waitFor("the sheet to close", sheet::isFinishing);
        assertEquals("CheckIn", registration(store, 504, 2).status());
    }
}
