/*
 * Opens the kid sheet through the KidSheetTest helpers, taps its edit button and builds the edit
 * activity from the intent the sheet started for a result. It checks that the form is filled from
 * the stored profile, and that a short phone number keeps the activity open and leaves the store
 * unchanged. It then checks that a valid edit, with a state picked in the chooser dialog, finishes
 * with RESULT_OK and updates the store. Finally it hands the edit's result back to the sheet,
 * whose view model then holds the updated profile while a saved notice shows.
 */
package app.daycare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anc.feature.daycare.repository.service.resp.RespProfile;
import anc.feature.daycare.view.kid.ProfileCheckInActivity;
import anc.feature.daycare.view.kid.profile.edit.ProfileEditActivity;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import app.daycare.binding.DaycareFormBinding;

import backend.Store;

import com.pelvivio.anetcheckin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import run.Backend;

/** J22: the kid's first contact and address edited from the sheet; a too-short phone number stops the submit. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * The state chooser is a DialogFragment under the "choose item" tag, and this returns null
     * until it is added.
     */
    static DialogFragment chooser(ProfileEditActivity edit) {
        return (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("choose item");
    }

    @Test
    public void editTheFirstContactAndAddress() {
        Store store = Backend.fresh().store();
        ProfileCheckInActivity sheet = KidSheetTest.openSheet(RosterTest.openRosterSignedIn("All Day Camp"), "Emma Johnson");
        sheet.findViewById(R.id.btn_profile_edit).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(sheet).getNextStartedActivityForResult();
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class, opened.intent).setup().get();
        DaycareFormBinding form = edit.binding;
        // The first contact's first name appearing marks the form as loaded from the profile.
        Screens.waitFor("the form", () -> "Sarah".equals(String.valueOf(form.detailInput.getText())));
        // Non-digits are stripped because the field may show the number with formatting.
        assertEquals("6195550101", String.valueOf(form.phoneNumberInput.getText()).replaceAll("\\D", ""));
        assertEquals("San Diego", String.valueOf(form.nameInput.getText()));
        assertEquals("United States", String.valueOf(form.select.getText()));
        assertEquals("California", String.valueOf(form.selectOrTextInput.getText()));

        // a form rule: a phone number shorter than ten digits stops the submit
        form.phoneNumberInput.setText("619555");
        form.saveButton.performClick();
        Screens.waitFor("the form to stay", () -> true);
        // The activity is still open, and the store still holds the earlier formatted number, so
        // nothing was saved.
        assertFalse(edit.isFinishing());
        assertEquals("619-555-0101", store.kid(501).contactNumber);

        // a valid edit: first name, phone, city and state from the session's choices
        form.phoneNumberInput.setText("6195550199");
        form.detailInput.setText("Sara");
        form.nameInput.setText("Brooklyn");
        // Tapping the state field opens the chooser, whose dialog is usable only once getDialog()
        // is non-null.
        form.selectOrTextInput.performClick();
        Screens.waitFor("the state chooser", () -> chooser(edit) != null && chooser(edit).getDialog() != null);
        Dialog dialog = chooser(edit).getDialog();
        RosterTest.rowWith(dialog.findViewById(R.id.recycler_view), "New York").performClick();
        Screens.waitFor("the state chosen", () -> "New York".equals(String.valueOf(form.selectOrTextInput.getText())));
        form.saveButton.performClick();
        Screens.waitFor("the edit to finish", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Store.Kid emma = store.kid(501);
        assertEquals("Sara", emma.contactFirstName);
        assertEquals("Brooklyn", emma.city);
        // The state is picked by its shown name but stored by its code.
        assertEquals("NY", emma.state);

        // back on the sheet: a notice, and the updated profile
        shadowOf(sheet).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        Screens.waitFor("the updated profile", () -> sheet.getViewModel().getUpdatedProfileLiveData().getValue() != null);
        RespProfile updated = sheet.getViewModel().getUpdatedProfileLiveData().getValue();
        assertEquals("Sara", updated.getFirstContact().getFirstName());
        assertEquals("Brooklyn", updated.getAddress().getCity());
        assertTrue(Screens.texts(sheet.findViewById(R.id.anchor_snack_bar).getRootView()).contains("Profile saved."));
    }
}
