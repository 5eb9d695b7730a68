/*
 * Handles the outcome of a kiosk check-in started from the barcode scanner screen. When invoked
 * with the check-in response, it either shows an alert on the scanner activity if every operation
 * failed, or opens the check-in result screen, passing the response and the Long held as the first
 * element of the captured pair.
 */
package app.daycare.kiosk.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckIn;
import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;
import anc.feature.daycare.view.kiosk.KioskCheckInResultActivity;

import app.daycare.batch.BulkOperationStatus;
import app.core.Resource;

import com.pelvivio.anetcheckin.R;

public final class BarcodeCheckInResultHandler extends Lambda implements Function1 {
    public final KioskBarcodeScannerActivity activity;
    public final Pair<Long, Resource<RespKioskCheckIn>> pair;

    public BarcodeCheckInResultHandler(KioskBarcodeScannerActivity kioskBarcodeScannerActivity, Pair<Long, Resource<RespKioskCheckIn>> pair) {
        super(1);
        this.activity = kioskBarcodeScannerActivity;
        this.pair = pair;
    }

    @Override
    public Object invoke(Object value) {
        RespKioskCheckIn respKioskCheckIn = (RespKioskCheckIn) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(respKioskCheckIn, "checkInResp");
        // Only ALL_FAIL keeps the user on the scanner with an alert; any other result type goes to
        // the result screen.
        if (respKioskCheckIn.getCheckInResultType() == BulkOperationStatus.ALL_FAIL) {
            KioskBarcodeScannerActivity kioskBarcodeScannerActivity = this.activity;
            int flags = KioskBarcodeScannerActivity.DEFAULT_FLAGS;
            kioskBarcodeScannerActivity.showMsgAlert(R.string.daycare_kiosk_check_in_all_fail);
        } else {
            // The pair's first element is unboxed through Number, so a null there would throw a
            // NullPointerException.
            KioskCheckInResultActivity.start(this.activity, respKioskCheckIn, ((Number) this.pair.getFirst()).longValue());
        }
        return Unit.INSTANCE;
    }
}
