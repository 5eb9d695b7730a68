/*
 * Observes pairs of a Long and a Resource for KioskBarcodeScannerActivity. On the Resource it
 * registers CheckInLaunchAction, built with the activity and the pair's Long, as the success
 * handler, and BarcodeErrorHandler as the error handler.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;

import androidx.lifecycle.Observer;

import app.core.Resource;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInRequestObserver implements Observer {
    public final KioskBarcodeScannerActivity this$0;

    public CheckInRequestObserver(KioskBarcodeScannerActivity kioskBarcodeScannerActivity) {
        this.this$0 = kioskBarcodeScannerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        KioskBarcodeScannerActivity kioskBarcodeScannerActivity = this.this$0;
        Pair pair = (Pair) obj;
        int i2 = KioskBarcodeScannerActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(kioskBarcodeScannerActivity, "this$0");
        // The Long is not checked for null, so a null first element is handed to the success
        // action as is.
        Long l = (Long) pair.getFirst();
        Resource resource = (Resource) pair.getSecond();
        resource.onSuccess(new CheckInLaunchAction(kioskBarcodeScannerActivity, l));
        resource.onError(new BarcodeErrorHandler(kioskBarcodeScannerActivity));
    }
}
