/*
 * Observer that passes each emitted Integer of change flags to the activity's onSettingsChanged.
 */
package app.settings.ui;

import anc.feature.user.view.setting.SettingActivity;

import androidx.lifecycle.Observer;

public final class SettingsChangedObserver implements Observer {
    public final SettingActivity activity;

    public SettingsChangedObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SettingActivity settingActivity = this.activity;
        Integer settingsChanged = (Integer) obj;
        int requestCode = SettingActivity.requestCode;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        // A null value becomes a NullPointerException naming settingsChanged before the activity
        // is called.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settingsChanged, "settingsChanged");
        settingActivity.onSettingsChanged(settingsChanged);
    }
}
