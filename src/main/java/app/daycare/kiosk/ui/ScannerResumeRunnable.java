/*
 * Runnable for KioskBarcodeScannerActivity. It resumes the scanner camera observer if one exists,
 * then reapplies edge-to-edge display to the activity window.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;

import android.view.Window;

import app.camera.CameraLifecycleObserver;
import app.core.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerResumeRunnable implements Runnable {
    public final KioskBarcodeScannerActivity this$0;

    public ScannerResumeRunnable(KioskBarcodeScannerActivity kioskBarcodeScannerActivity) {
        this.this$0 = kioskBarcodeScannerActivity;
    }

    @Override
    public final void run() {
        KioskBarcodeScannerActivity kioskBarcodeScannerActivity = this.this$0;
        Intrinsics.checkNotNullParameter(kioskBarcodeScannerActivity, "this$0");
        CameraLifecycleObserver cameraLifecycleObserver = kioskBarcodeScannerActivity.barcodeScanner;
        // With no scanner the resume is skipped, but the window step below still runs.
        if (cameraLifecycleObserver != null) {
            cameraLifecycleObserver.resume();
        }
        // Edge-to-edge is applied on every run, whether or not a scanner exists.
        Window window = kioskBarcodeScannerActivity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "this@KioskBarcodeScannerActivity.window");
        AppUtilsKt.enableEdgeToEdge(window);
    }
}
