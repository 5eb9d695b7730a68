/*
 * Preference screen with a single list for choosing the REST environment. onCreatePreferences
 * reads the EnvironmentConfig from RetrofitClientApi, fills a ListPreference keyed "environment"
 * with names and ids from resource arrays, and attaches an EnvChangeListener. onAttach stores the
 * host as listener when it implements EnvChangeCallback, and EnvChangeListener calls it after a
 * successful switch.
 */
package settings.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import lib.core.module.registry.ModuleRegistry;
import app.environment.config.EnvironmentConfig;
import net.ellazo.RetrofitApi;

import java.util.Objects;

/**
 * Builds the settings screen for switching environments.
 */
public class EnvironmentSettingsFragment extends PreferenceFragmentCompat {

  public EnvChangeCallback listener;
  public EnvironmentConfig environment;

  @Override public void onCreatePreferences(Bundle bundle, String rootKey) {

    Context context = getPreferenceManager().getContext();
    environment = ((RetrofitApi) ModuleRegistry.INSTANCE.getAppModule()
        .getApi("RetrofitClientApi")).getConfig();

    PreferenceManager manager = getPreferenceManager();
    Objects.requireNonNull(manager);
    PreferenceScreen screen = manager.createPreferenceScreen(context);
    ListPreference lp = new ListPreference(context, null);
    // The key RetrofitClientProvider reads the chosen environment from.
    lp.setKey("environment");
    lp.setTitle(com.pelvivio.anetcheckin.R.string.f_retrofitrc_preference_env_label);
    // ListPreference pairs entries with entry values by index, so both arrays must list the
    // environments in the same order.
    lp.setEntries(lp.getContext().getResources().getTextArray(environment
        .resourceIds.environmentNamesRes));
    lp.setEntryValues(lp.getContext().getResources().getTextArray(environment
        .resourceIds.environmentIdsRes));
    lp.setValue(environment.getCurrentEnvironmentName());
    lp.setSummary(environment.getCurrentEnvironment().id);
    lp.setOnPreferenceChangeListener(new EnvChangeListener(this));

    // add the list preference to the screen, then install the screen on the preference manager
    screen.addPreference(lp);
    setPreferenceScreen(screen);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof EnvChangeCallback) {
      // If the host does not implement EnvChangeCallback, listener stays null and environment
      // switches notify no one.
      listener = ((EnvChangeCallback) context);
    }
  }
}
