/*
 * Click handler that acts as a back press. It takes the activity from its host binding and passes
 * the click to that activity's OnBackPressedDispatcher. It does nothing when the binding has no
 * activity.
 */
package app.daycare.ui.checkin.click;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.daycare.binding.KioskProgramSetupBindingImpl;

public final class CheckInClickListener implements View.OnClickListener {
    public final Host host;

    public CheckInClickListener(Host host, int index) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The host must be a KioskProgramSetupBindingImpl; any other Host implementation throws
        // ClassCastException here.
        KioskProgramSetupBindingImpl kioskProgramSetupBindingImpl = (KioskProgramSetupBindingImpl) this.host;
        ComponentActivity componentActivity = kioskProgramSetupBindingImpl.activity;
        if (componentActivity == null) {
            return;
        }
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Declares no methods; it only types the host passed in.
     */
    public interface Host {
    }
}
