package app.settings.ui;

import anc.feature.user.view.setting.SettingActivity;

import d.v.d0;

public final class SettingsChangedObserver implements d0 {
    public final SettingActivity activity;

    public SettingsChangedObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // d.v.d0
    public final void d(Object obj) {
        SettingActivity settingActivity = this.activity;
        Integer settingsChanged = (Integer) obj;
        // The observed value must be an Integer; any other type fails this cast with a
        // ClassCastException before the activity is reached.
        int requestCode = SettingActivity.requestCode;
        o.q.b.j.e(settingActivity, "this$0");
        o.q.b.j.d(settingsChanged, "settingsChanged");
        // Passes the value through unchanged. When it comes from SettingMenuClickListener it is
        // the change-flag set from getChangeFlags.
        settingActivity.onSettingsChanged(settingsChanged);
    }
}
