package settings.ui;

import androidx.preference.Preference;

/**
 * Listener attached to the environment preference of {@link EnvironmentSettingsFragment}.
 */
public final class EnvChangeListener implements Preference.d_2 {

  /**
   * The fragment passed in when this listener is set on the environment preference.
   */
  public final EnvironmentSettingsFragment fragment;

  public EnvChangeListener(EnvironmentSettingsFragment fragment) {
    this.fragment = fragment;
  }

}
