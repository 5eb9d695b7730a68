package settings.ui;

/**
 * Implemented by the host context to receive callbacks from {@link EnvironmentSettingsFragment}.
 */
public interface EnvChangeCallback {

  /**
   * The fragment keeps its attached context as listener only when that context implements this
   * interface.
   */
  void onEnvironmentChanged();
}
