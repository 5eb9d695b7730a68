/*
 * Adapts the scanner activity's request-error handling into a one-argument function. invoke casts
 * the argument to ErrorInfo, throws if it is null, then calls the static showScanError with the
 * captured activity as receiver and returns Unit.
 */
package app.daycare.kiosk.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;

import app.error.ErrorInfo;

public final class BarcodeScannerErrorRef extends FunctionReferenceImpl implements Function1 {
    public BarcodeScannerErrorRef(KioskBarcodeScannerActivity kioskBarcodeScannerActivity) {
        // The name and signature strings describe the referenced member for the reference's name
        // and signature; the call itself is made in invoke.
        super(1, kioskBarcodeScannerActivity, KioskBarcodeScannerActivity.class, "handleReqError", "handleReqError(Lanc/foundation/resources/error/Err;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        ErrorInfo errorInfo = (ErrorInfo) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorInfo, "p0");
        KioskBarcodeScannerActivity.showScanError((KioskBarcodeScannerActivity) this.receiver, errorInfo);
        return Unit.INSTANCE;
    }
}
