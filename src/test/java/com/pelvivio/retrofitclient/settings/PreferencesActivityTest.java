/*
 * One Robolectric test walks the settings screen as a user would. It resolves the app's
 * ACTION_APPLICATION_PREFERENCES intent to PreferencesActivity, opens the activity with that
 * intent, finds EnvironmentSettingsFragment in settings_container and its environment
 * ListPreference, opens the preference's list dialog and picks the second entry. The choice is
 * then checked in three places that must agree: the RetrofitApi from ModuleRegistry, the default
 * shared preferences and the preference summary.
 */
package com.pelvivio.retrofitclient.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import com.pelvivio.anetcheckin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import lib.core.module.registry.ModuleRegistry;
import net.ellazo.RetrofitApi;
import settings.ui.EnvironmentSettingsFragment;

/** J2: opened from the system's app settings, the environment preference lists the environments; the one chosen becomes the REST client's. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

    @Test
    public void chosenEnvironmentSwitchesServerAndAsksForRestart() {
        // opened as the system's settings app opens an app's preferences
        Intent open = new Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage("com.pelvivio.anetcheckin");
        // Resolving first shows the manifest declares the activity for this action in this
        // package; the controller below then opens it with the same intent.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0);
        assertEquals(PreferencesActivity.class.getName(), found.activityInfo.name);
        try (ActivityController<PreferencesActivity> controller = Robolectric.buildActivity(PreferencesActivity.class, open).setup()) {
            PreferencesActivity activity = controller.get();
            EnvironmentSettingsFragment fragment = (EnvironmentSettingsFragment)
                    activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
            ListPreference environment = fragment.findPreference("environment");
            // The summary shows the display name of the current environment.
            assertEquals("Local", environment.getSummary().toString());

            // tap the row; the list dialog opens; pick Production
            fragment.getListView().findViewHolderForAdapterPosition(0).itemView.performClick();
            // The dialog is shown through the main looper, so the looper is run before the latest
            // dialog is read.
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView choices = dialog.getListView();
            assertEquals("Production", choices.getAdapter().getItem(1).toString());
            // Position 1 is Production, as its label checked above shows.
            choices.performItemClick(choices.getChildAt(1), 1, choices.getItemIdAtPosition(1));
            shadowOf(Looper.getMainLooper()).idle();

            RetrofitApi api = (RetrofitApi) ModuleRegistry.INSTANCE.getAppModule().getApi("RetrofitClientApi");
            assertEquals("Production", api.getCurrentEnvironmentName());
            // Production's server value holds region-to-URL pairs, unlike Local's single URL.
            assertEquals("us-->http://127.0.0.1:18080/;ca-->http://127.0.0.1:18080/", api.getUrlByName("app_anc_server"));
            // The stored value is the lowercase key production, while the summary and the
            // environment name show Production.
            assertEquals("production", PreferenceManager.getDefaultSharedPreferences(activity).getString("environment", null));
            assertEquals("Production", environment.getSummary().toString());

            activity.onBackPressed();
            // Leaving with back after a change gives RESULT_OK to whatever started the screen.
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        }
    }
}
