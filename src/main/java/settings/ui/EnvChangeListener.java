package settings.ui;

import androidx.preference.Preference;

import lib.core.module.registry.ModuleRegistry;
import net.ellazo.RetrofitApi;

/**
 * Listener attached to the environment preference of {@link EnvironmentSettingsFragment}.
 */
public final class EnvChangeListener implements Preference.OnPreferenceChangeListener {

  /**
   * The fragment passed in when this listener is set on the environment preference.
   */
  public final EnvironmentSettingsFragment fragment;

  public EnvChangeListener(EnvironmentSettingsFragment fragment) {
    this.fragment = fragment;
  }

  /** Switches the REST client to the chosen environment and tells the host a restart is wanted. */
  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    RetrofitApi api = (RetrofitApi) ModuleRegistry.INSTANCE.getAppModule().getApi("RetrofitClientApi");
    boolean switched = api.switchEnvironment(preference.getContext(), (String) newValue);
    if (switched) {
      preference.setSummary(api.getCurrentEnvironmentName());
      if (fragment.listener != null) {
        fragment.listener.onEnvironmentChanged();
      }
    }
    return switched;
  }
}
