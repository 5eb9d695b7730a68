/*
 * Handles an activity result for KioskBarcodeScannerActivity. When the result code is -1
 * (Activity.RESULT_OK), it pauses the scanner camera and shows an alert with the check-in failure
 * string. Any other code, or a null result, leaves the screen as it is.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.camera.CameraLifecycleObserver;

import com.pelvivio.anetcheckin.R;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeErrorObserver implements ActivityResultCallback<ActivityResult> {
    public final KioskBarcodeScannerActivity this$0;

    public BarcodeErrorObserver(KioskBarcodeScannerActivity kioskBarcodeScannerActivity) {
        this.this$0 = kioskBarcodeScannerActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        KioskBarcodeScannerActivity kioskBarcodeScannerActivity = this.this$0;
        ActivityResult activityResult = obj;
        int i2 = KioskBarcodeScannerActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(kioskBarcodeScannerActivity, "this$0");
        // A null result becomes a null code, so the check below fails without dereferencing the
        // result.
        Integer code = activityResult == null ? null : Integer.valueOf(activityResult.getResultCode());
        if (code != null && code.intValue() == -1) {
            CameraLifecycleObserver cameraLifecycleObserver = kioskBarcodeScannerActivity.barcodeScanner;
            // barcodeScanner may be null, in which case the pause is skipped; the alert is still
            // shown.
            if (cameraLifecycleObserver != null) {
                cameraLifecycleObserver.pause();
            }
            kioskBarcodeScannerActivity.showMsgAlert(R.string.daycare_kiosk_check_in_all_fail);
        }
    }
}
