package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;

import app.error.ErrorInfo;

/**
 * Passes request errors from the scanner to KioskBarcodeScannerActivity.handleReqError. Any
 * non-ErrorInfo value fails the cast.
 */
public final class BarcodeScannerErrorRef extends o.q.b.i implements o.q.a.l_2 {
    public BarcodeScannerErrorRef(KioskBarcodeScannerActivity kioskBarcodeScannerActivity) {
        super(1, kioskBarcodeScannerActivity, KioskBarcodeScannerActivity.class, "handleReqError", "handleReqError(Lanc/foundation/resources/error/Err;)V", 0);
    }

    @Override
    public Object n(Object value) {
        ErrorInfo errorInfo = (ErrorInfo) value;
        o.q.b.j.e(errorInfo, "p0");
        KioskBarcodeScannerActivity.handleReqError((KioskBarcodeScannerActivity) this.h, errorInfo);
        return o.l_2.a;
    }
}
