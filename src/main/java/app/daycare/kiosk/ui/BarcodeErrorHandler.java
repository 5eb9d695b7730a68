package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;

import app.error.ErrorInfo;

/**
 * Forwards each request error to KioskBarcodeScannerActivity.handleReqError. A value that is not
 * an ErrorInfo fails the cast.
 */
public final class BarcodeErrorHandler extends o.q.b.i implements o.q.a.l_2 {
    public BarcodeErrorHandler(KioskBarcodeScannerActivity kioskBarcodeScannerActivity) {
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
