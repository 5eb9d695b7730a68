/*
 * Drives the kid sheet through its panel's actions and checks the result in the backend store.
 * Each test starts from a fresh backend, opens the roster signed in, opens the sheet for one kid,
 * and clicks through a dialog or the history list. It then waits for the sheet to finish or a view
 * to update, and reads the registration straight from the store. shownDialog finds a dialog
 * fragment among the panel's child fragments once its window is showing.
 */
package app.daycare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anc.feature.daycare.view.kid.ProfileCheckInActivity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.daycare.absent.reason.AbsentReasonDialog;
import app.daycare.absent.reason.ParentNotesDialog;
import app.daycare.checkin.CheckInOutFragment;

import backend.Store;

import com.pelvivio.anetcheckin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import run.Backend;

/** J19-J21 on the kid sheet: absence with a reason, parent notes, undo of a check-in and of an absence. */
@RunWith(RobolectricTestRunner.class)
public class SheetActionsTest {

    /**
     * Waits until a fragment of the given type in the panel's child manager has a showing dialog,
     * then returns the first fragment of that type. The second loop runs only after the wait has
     * succeeded.
     */
    static <T extends DialogFragment> T shownDialog(CheckInOutFragment panel, Class<T> type) {
        Screens.waitFor(type.getSimpleName(), () -> {
            for (Fragment f : panel.getChildFragmentManager().getFragments()) {
                // A fragment that is added but whose dialog is not yet created or showing does not
                // count, so the clicks that follow land on a live window.
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : panel.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError();
    }

    @Test
    public void absentWithAReason() {
        // Each test takes a fresh backend and checks its store directly once the UI is done.
        Store store = Backend.fresh().store();
        ProfileCheckInActivity sheet = KidSheetTest.openSheet(RosterTest.openRosterSignedIn("All Day Camp"), "Emma Johnson");
        CheckInOutFragment panel = KidSheetTest.panel(sheet);
        panel.binding.actionView.findViewById(R.id.action_absent).performClick();
        AbsentReasonDialog dialog = shownDialog(panel, AbsentReasonDialog.class);
        Dialog window = dialog.getDialog();
        RecyclerView reasons = window.findViewById(R.id.reason_list);
        // Waits for the adapter to be set and to hold exactly four reasons before a row is picked
        // by its text.
        Screens.waitFor("the reasons", () -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == 4);
        RosterTest.rowWith(reasons, "Vacation").performClick();
        window.findViewById(R.id.save_button).performClick();
        // Saving closes the sheet, and only after that is the registration read from the store.
        Screens.waitFor("the sheet to close", sheet::isFinishing);
        Store.Registration emma = KidSheetTest.registration(store, 501, 2);
        assertEquals("Absent", emma.status());
        assertEquals("Vacation", emma.absentReason);
    }

    @Test
    public void parentNotes() {
        Store store = Backend.fresh().store();
        ProfileCheckInActivity sheet = KidSheetTest.openSheet(RosterTest.openRosterSignedIn("All Day Camp"), "Emma Johnson");
        CheckInOutFragment panel = KidSheetTest.panel(sheet);
        // Without notes, the field shows the prompt to add them.
        assertTrue(Screens.texts(panel.binding.parentNotesView).contains("Add parent notes"));
        panel.binding.parentNotesView.performClick();
        ParentNotesDialog dialog = shownDialog(panel, ParentNotesDialog.class);
        EditText notes = dialog.getDialog().findViewById(R.id.parent_notes_et);
        View save = dialog.getDialog().findViewById(R.id.save_button);
        // Save stays disabled while the field is empty and is enabled as soon as text is set.
        assertFalse(save.isEnabled());
        notes.setText("Picked up early by grandma");
        assertTrue(save.isEnabled());
        save.performClick();
        Screens.waitFor("the notes saved", () -> Screens.texts(panel.binding.parentNotesView).contains("Picked up early by grandma"));
        assertEquals("Picked up early by grandma", KidSheetTest.registration(store, 501, 2).parentNotes);
        // Once the notes are saved, the dialog is no longer attached to the panel.
        assertFalse(dialog.isAdded());
        // opened again, the saved notes stand in the field once, also after the app was away and back
        panel.binding.parentNotesView.performClick();
        ParentNotesDialog again = shownDialog(panel, ParentNotesDialog.class);
        // Takes the activity through pause, stop, restart and resume while the reopened dialog is
        // showing. The field's value must come through this unchanged.
        KidSheetTest.sheetController.pause().stop().restart().resume();
        assertEquals("Picked up early by grandma", ((EditText) again.getDialog().findViewById(R.id.parent_notes_et)).getText().toString());
    }

    @Test
    public void undoACheckInAndAnAbsence() {
        Store store = Backend.fresh().store();
        // The store is edited under its own lock, so the edit does not interleave with request
        // threads that use the same store.
        synchronized (store) {
            store.markAbsent(KidSheetTest.registration(store, 505, 2).id, 1001, "Sick");
        }
        // Liam's check-in of this morning: the newest entry of his history offers undo
        ProfileCheckInActivity sheet = KidSheetTest.openSheet(RosterTest.openRosterSignedIn("All Day Camp"), "Liam Smith");
        RecyclerView history = KidSheetTest.panel(sheet).binding.historyView.findViewById(R.id.daycare_registration_history_list);
        Screens.waitFor("the history", () -> history.getChildCount() > 0);
        // The newest entry is the last child of the history list, and its undo view must be
        // visible before it is used.
        View undo = history.getChildAt(history.getChildCount() - 1).findViewById(R.id.history_undo);
        assertEquals(View.VISIBLE, undo.getVisibility());
        // The click goes to the anchor inside the undo view, not to the undo view itself.
        undo.findViewById(R.id.history_undo_anchor).performClick();
        Screens.waitFor("the sheet to close", sheet::isFinishing);
        assertEquals("NotCheckedIn", KidSheetTest.registration(store, 502, 2).status());

        // Ava's absence of today is undone the same way
        ProfileCheckInActivity avaSheet = KidSheetTest.openSheet(KidSheetTest.roster, "Ava Wilson");
        RecyclerView avaHistory = KidSheetTest.panel(avaSheet).binding.historyView.findViewById(R.id.daycare_registration_history_list);
        Screens.waitFor("Ava's history", () -> avaHistory.getChildCount() > 0);
        // The absence set up at the start shows in this history as an entry starting with "Absent
        // at". Here the first child's undo is clicked.
        assertTrue(Screens.texts(avaHistory).stream().anyMatch(t -> t.startsWith("Absent at")));
        avaHistory.getChildAt(0).findViewById(R.id.history_undo_anchor).performClick();
        Screens.waitFor("the sheet to close", avaSheet::isFinishing);
        assertEquals("NotCheckedIn", KidSheetTest.registration(store, 505, 2).status());
    }
}
