/*
 * Wraps the scanner activity's request-error handling as a one-argument function. invoke casts its
 * argument to ErrorInfo, rejects null, and passes it with the bound receiver activity to the
 * static showScanError.
 */
package app.daycare.kiosk.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;

import app.error.ErrorInfo;

public final class BarcodeErrorHandler extends FunctionReferenceImpl implements Function1 {
    public BarcodeErrorHandler(KioskBarcodeScannerActivity kioskBarcodeScannerActivity) {
        super(1, kioskBarcodeScannerActivity, KioskBarcodeScannerActivity.class, "handleReqError", "handleReqError(Lanc/foundation/resources/error/Err;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        ErrorInfo errorInfo = (ErrorInfo) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorInfo, "p0");
        // The receiver is the activity given to the constructor, held by the FunctionReferenceImpl
        // base class.
        KioskBarcodeScannerActivity.showScanError((KioskBarcodeScannerActivity) this.receiver, errorInfo);
        return Unit.INSTANCE;
    }
}
