/*
 * Zero-argument callback that schedules scanning to resume on the scanner activity. It posts a
 * ScannerResumeRunnable to the root view of the activity's binding, so the resume runs later from
 * the view's message queue rather than inside the current call.
 */
package app.daycare.kiosk.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;

import app.daycare.binding.ScannerPreviewBinding;

public final class BarcodeScanPostAction extends Lambda<Unit> implements Function0<Unit> {
    public final KioskBarcodeScannerActivity activity;

    public BarcodeScanPostAction(KioskBarcodeScannerActivity kioskBarcodeScannerActivity) {
        super(0);
        this.activity = kioskBarcodeScannerActivity;
    }

    @Override
    public Unit invoke() {
        KioskBarcodeScannerActivity kioskBarcodeScannerActivity = this.activity;
        ScannerPreviewBinding scannerPreviewBinding = kioskBarcodeScannerActivity.binding;
        if (scannerPreviewBinding != null) {
            scannerPreviewBinding.root.post(new ScannerResumeRunnable(kioskBarcodeScannerActivity));
            return Unit.INSTANCE;
        }
        // Reached only when the activity's binding was never assigned; the Kotlin helper throws,
        // so the following throw null is never executed.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
