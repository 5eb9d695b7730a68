package app.daycare.ui.checkin.click;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.daycare.binding.KioskProgramSetupBinding2;

/**
 * Acts as a back press on the host's activity. Does nothing while the binding has no activity
 * attached.
 */
public final class CheckInClickListener implements View.OnClickListener {
    public final Host host;

    public CheckInClickListener(Host host, int index) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The host must be a KioskProgramSetupBinding2; any other Host implementation throws
        // ClassCastException here.
        KioskProgramSetupBinding2 kioskProgramSetupBinding2 = (KioskProgramSetupBinding2) this.host;
        ComponentActivity componentActivity = kioskProgramSetupBinding2.activity;
        if (componentActivity == null) {
            return;
        }
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    public interface Host {
    }
}
