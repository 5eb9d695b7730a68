/*
 * Hosts the environment settings fragment and implements its EnvChangeCallback; a reported
 * environment change sets restartRequested, and on back press that flag becomes the activity
 * result, RESULT_OK after a change and RESULT_CANCELED otherwise. The flag is not saved, so it
 * lives only as long as this activity instance.
 */
package com.pelvivio.retrofitclient.settings;

import android.app.Activity;
import android.os.Bundle;

import com.pelvivio.anetcheckin.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

import lib.core.logger.TimberLogger;
import app.logging.api.LoggerFactory;
import app.logging.api.LoggerSink;
import settings.ui.EnvChangeCallback;
import settings.ui.EnvironmentSettingsFragment;

/**
 * The activity which contains the preferences for the application.
 * <p/>
 * <p>It adds the {@link EnvironmentSettingsFragment} fragments.
 */
public class PreferencesActivity extends AppCompatActivity
        implements EnvChangeCallback {
    //region Data

    public static final Class<PreferencesActivity> screenClass = PreferencesActivity.class;
    /**
     * Set once the environment changed; reported as the activity result.
     *
     * @see #onBackPressed
     */
    public boolean restartRequested;

    @Override
    public void onEnvironmentChanged() {
        LoggerSink logger = LoggerFactory.getInstance();
        // Throws NullPointerException if no logger sink is available, before the flag is set.
        Objects.requireNonNull(logger);
        TimberLogger.forClass(PreferencesActivity.screenClass).log("notifyAppRestart");
        restartRequested = true;
    }
    //endregion Data

    /*
     * Activity lifecycle
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.f_retrofitrc_activity_preferences);

        // Display the fragment as the main content.
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Runs on every onCreate, so after recreation the fragment restored by the fragment
        // manager is swapped for a new instance.
        fragmentTransaction.replace(R.id.settings_container, new EnvironmentSettingsFragment());
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        LoggerFactory.getInstance().log(screenClass, "onBackPressed " + restartRequested);
        // The result is set before the dispatcher runs, because its default handling finishes the
        // activity and the result must already be in place then.
        int result = (restartRequested ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        setResult(result);
        // Going through the dispatcher lets registered back callbacks act first; with none, it
        // falls back to the activity's default back handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
