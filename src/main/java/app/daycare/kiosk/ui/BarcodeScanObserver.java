/*
 * Receives a Boolean activity result for KioskBarcodeScannerActivity and starts scanning only when
 * the value is true; false does nothing.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeScanObserver implements ActivityResultCallback<Boolean> {
    public final KioskBarcodeScannerActivity this$0;

    public BarcodeScanObserver(KioskBarcodeScannerActivity kioskBarcodeScannerActivity) {
        this.this$0 = kioskBarcodeScannerActivity;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        KioskBarcodeScannerActivity kioskBarcodeScannerActivity = this.this$0;
        Boolean bool = obj;
        int i2 = KioskBarcodeScannerActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(kioskBarcodeScannerActivity, "this$0");
        // A null result throws here rather than at the unboxing on the next line, so scanning is
        // never started on null.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            kioskBarcodeScannerActivity.startScanning();
        }
    }
}
