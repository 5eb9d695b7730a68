/*
 * Touch listener for KioskBarcodeScannerActivity. It restarts the activity's sleep timer on each
 * touch event and returns false, so the view still handles the touch.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerTouchListener implements View.OnTouchListener {
    public final KioskBarcodeScannerActivity this$0;

    public ScannerTouchListener(KioskBarcodeScannerActivity kioskBarcodeScannerActivity) {
        this.this$0 = kioskBarcodeScannerActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        KioskBarcodeScannerActivity kioskBarcodeScannerActivity = this.this$0;
        int i2 = KioskBarcodeScannerActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(kioskBarcodeScannerActivity, "this$0");
        // Every event, moves included, restarts the timer, so steady interaction keeps it from
        // expiring.
        kioskBarcodeScannerActivity.sleepTimer.restart();
        return false;
    }
}
