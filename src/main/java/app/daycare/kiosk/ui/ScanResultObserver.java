/*
 * Observes pairs whose second element is a Resource for KioskBarcodeScannerActivity. Success goes
 * to BarcodeCheckInResultHandler, which receives the whole pair, and errors go to
 * BarcodeScannerErrorRef; both hold the activity.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;

import androidx.lifecycle.Observer;

import app.core.Resource;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ScanResultObserver implements Observer {
    public final KioskBarcodeScannerActivity this$0;

    public ScanResultObserver(KioskBarcodeScannerActivity kioskBarcodeScannerActivity) {
        this.this$0 = kioskBarcodeScannerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        KioskBarcodeScannerActivity kioskBarcodeScannerActivity = this.this$0;
        Pair pair = (Pair) obj;
        int i2 = KioskBarcodeScannerActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(kioskBarcodeScannerActivity, "this$0");
        // Only the Resource is unpacked here; a null pair throws at getSecond.
        Resource resource = (Resource) pair.getSecond();
        resource.onSuccess(new BarcodeCheckInResultHandler(kioskBarcodeScannerActivity, pair));
        resource.onError(new BarcodeScannerErrorRef(kioskBarcodeScannerActivity));
    }
}
