/*
 * Runnable for KioskBarcodeScannerActivity with the same steps as ScannerResumeRunnable. It
 * resumes the camera observer if present, then reapplies edge-to-edge to the window.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;

import android.view.Window;

import app.camera.CameraLifecycleObserver;
import app.core.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerWakeRunnable implements Runnable {
    public final KioskBarcodeScannerActivity this$0;

    public ScannerWakeRunnable(KioskBarcodeScannerActivity kioskBarcodeScannerActivity) {
        this.this$0 = kioskBarcodeScannerActivity;
    }

    @Override
    public final void run() {
        KioskBarcodeScannerActivity kioskBarcodeScannerActivity = this.this$0;
        Intrinsics.checkNotNullParameter(kioskBarcodeScannerActivity, "this$0");
        CameraLifecycleObserver cameraLifecycleObserver = kioskBarcodeScannerActivity.barcodeScanner;
        // A null scanner skips only the resume; the window is still updated.
        if (cameraLifecycleObserver != null) {
            cameraLifecycleObserver.resume();
        }
        // The window is fetched at run time, so the current window of the activity gets the
        // setting.
        Window window = kioskBarcodeScannerActivity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "this@KioskBarcodeScannerActivity.window");
        AppUtilsKt.enableEdgeToEdge(window);
    }
}
