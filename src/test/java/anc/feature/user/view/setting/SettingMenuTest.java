/*
 * Checks the settings menu for a signed-in staff user. It reads the seven rows, confirms About is
 * shown beside the menu before any tap and that tapping Feedback swaps it in, then taps Done. The
 * activity must finish with RESULT_OK and a result intent whose flags show nothing was changed.
 */
package anc.feature.user.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anc.feature.user.api.data.SettingsChangeFlag;
import anc.feature.user.view.setting.item.SettingAboutFragment;
import anc.feature.user.view.setting.item.SettingFeedbackFragment;
import run.Backend;
import run.Session;

/** J28: the settings menu lists the user's settings, a row opens its screen beside the menu, Done returns the change flags. */
@RunWith(RobolectricTestRunner.class)
public class SettingMenuTest {

    @Test
    public void rowsOpenTheirScreensAndDoneReturnsTheFlags() {
        Backend.fresh();
        Session.signIn("staff", "staff-pass");
        SettingsScreen settings = SettingsScreen.open();

        // Each row's visible texts are joined with " | ", so a row with a summary reads as title,
        // then summary.
        assertEquals("Dana Miller", settings.row(0));
        assertEquals("Site / Center / Workstation | Main Campus / North Center / Front Desk", settings.row(1));
        assertEquals("Name display | First Last", settings.row(2));
        assertEquals("About", settings.row(3));
        assertEquals("Child watch", settings.row(4));
        assertEquals("Parent locations", settings.row(5));
        assertEquals("Feedback | Send logs", settings.row(6));
        // About is shown before any row is tapped, so it is the menu's starting screen.
        assertTrue(settings.shown() instanceof SettingAboutFragment);
        settings.tapRow(6);
        assertTrue(settings.shown() instanceof SettingFeedbackFragment);

        settings.done();
        assertEquals(Activity.RESULT_OK, shadowOf(settings.activity).getResultCode());
        // Only opening screens changes nothing, so the flag is CHANGE_NOTHING on its own.
        assertEquals(SettingsChangeFlag.CHANGE_NOTHING, SettingsChangeFlag.INSTANCE.getFlagFromIntent(shadowOf(settings.activity).getResultIntent()));
        assertTrue(settings.activity.isFinishing());
    }
}
