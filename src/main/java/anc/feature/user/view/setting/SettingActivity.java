/*
 * Shows the settings menu and observes the menu model's selectedIndex through
 * SettingsChangedObserver. onSettingsChanged returns the change flags and closes the screen. The
 * menu model is scoped to this activity, so the fragments inside it share one instance.
 */
package anc.feature.user.view.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import anc.feature.user.api.data.SettingsChangeFlag;

import app.settings.ui.SettingMenuViewModel;
import app.settings.ui.SettingsChangedObserver;

import com.pelvivio.anetcheckin.R;

/**
 * The settings screen: the menu beside the screen of the chosen row. Done returns the change flags
 * ({@link SettingsChangeFlag}) to the caller.
 */
public final class SettingActivity extends AppCompatActivity {

    /** Request code the settings screen is started with. */
    public static final int requestCode = 1001;

    public SettingMenuViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.user_settings_title);
        setContentView(R.layout.user_activity_setting);
        // Activity scope: SettingMenuFragment asks a provider on the same activity and gets this
        // very instance.
        viewModel = new ViewModelProvider(this).get(SettingMenuViewModel.class);
        viewModel.selectedIndex.observe(this, new SettingsChangedObserver(this));
    }

    /** Hands the flags of what the user changed back to the caller and closes the settings. */
    public final void onSettingsChanged(int flags) {
        // RESULT_OK is sent even when flags is zero. The caller reads the flags from the intent
        // built here.
        setResult(RESULT_OK, SettingsChangeFlag.INSTANCE.createFlagIntent(flags));
        finish();
    }
}
