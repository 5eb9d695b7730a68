/*
 * Observes the program settings for the programs screen. When settings arrive, the auto
 * switch-to-sleep-and-refresh time is saved as a long in the app's private shared preferences. A
 * null value instead shows a no-network alert with a try-again button whose action is a
 * ProgramsClearAction on the same fragment.
 */
package app.daycare.programs;

import anc.feature.daycare.repository.domain.kiosk.RespProgramSettings;
import anc.feature.daycare.ui.fragment.ProgramsFragment;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.pelvivio.anetcheckin.R;

import app.dialog.DialogHelper;
import lib.core.module.registry.AppModule;
import lib.core.module.registry.ModuleRegistry;

/**
 * Observing program settings, such as auto_switch_to_sleep_and_refresh_program_list_time.
 */
public final class SettingsObserver implements Observer<RespProgramSettings> {
  public final ProgramsFragment fragment;

  @Override
  public final void onChanged(RespProgramSettings settings) {
    if (settings != null) {
      // Uses the application context from the module registry rather than the fragment's, so the
      // preference write does not depend on the fragment being attached.
      AppModule appModule = ModuleRegistry.appModule;
      Context context = appModule.context;
      // Any reader of this time must use the same file name and key, or it will not find the
      // stored value.
      SharedPreferences sharedPreferences = context.getSharedPreferences("app.daycare", Context.MODE_PRIVATE);
      // apply stores the value in memory at once and writes it to disk in the background, so the
      // observer does not wait on storage.
      sharedPreferences.edit()
        .putLong("KEY_AUTO_SWITCH_TO_SLEEP_AND_REFRESH_PROGRAM_LIST_TIME",
          settings.getAutoSwitchToSleepAndRefreshProgramListTime())
        .apply();
    } else {
      // No settings loaded: offer a retry.
      DialogHelper.Companion companion = DialogHelper.Companion;
      Context context = fragment.requireContext();
      // Passes the error text as the message and the try-again text as the button label, with
      // ProgramsClearAction as that button's action; the remaining arguments are null or false.
      DialogHelper.Companion.showAlert$default(companion, context, fragment.getString(R.string.error_no_network), null, false, false,
        fragment.getString(R.string.try_again), new ProgramsClearAction(fragment), null, null, null, 924);
    }
  }

  public SettingsObserver(ProgramsFragment fragment) {
    this.fragment = fragment;
  }
}
