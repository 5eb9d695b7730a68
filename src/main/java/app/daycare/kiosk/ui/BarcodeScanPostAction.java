package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;

import app.daycare.binding.ScannerPreviewBinding;

/**
 * Resumes scanning through a Runnable posted to the preview's root view. It therefore runs later
 * on the UI thread, not inside this call.
 */
public final class BarcodeScanPostAction extends o.q.b.k_2 implements o.q.a.a {
    public final KioskBarcodeScannerActivity activity;

    public BarcodeScanPostAction(KioskBarcodeScannerActivity kioskBarcodeScannerActivity) {
        super(0);
        this.activity = kioskBarcodeScannerActivity;
    }

    @Override
    public Object b() {
        KioskBarcodeScannerActivity kioskBarcodeScannerActivity = this.activity;
        ScannerPreviewBinding scannerPreviewBinding = kioskBarcodeScannerActivity.binding;
        if (scannerPreviewBinding != null) {
            scannerPreviewBinding.root.post(new ScannerResumeRunnable(kioskBarcodeScannerActivity));
            return o.l_2.a;
        }
        // Reached only while binding is unset. This path never returns normally.
        o.q.b.j.l("binding");
        throw null;
    }
}
