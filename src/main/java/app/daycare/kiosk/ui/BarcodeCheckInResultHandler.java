package app.daycare.kiosk.ui;

import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckIn;
import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;
import anc.feature.daycare.view.kiosk.KioskCheckInResultActivity;

import app.daycare.batch.BulkOperationStatus;
import app.core.Resource;

import com.pelvivio.anetcheckin.R;

/**
 * Handles the outcome of a scan check-in. ALL_FAIL only shows an alert and stays on the scanner;
 * any other status opens KioskCheckInResultActivity.
 */
public final class BarcodeCheckInResultHandler extends o.q.b.k_2 implements o.q.a.l_2 {
    public final KioskBarcodeScannerActivity activity;
    public final o.g<Long, Resource<RespKioskCheckIn>> pair;

    public BarcodeCheckInResultHandler(KioskBarcodeScannerActivity kioskBarcodeScannerActivity, o.g<Long, Resource<RespKioskCheckIn>> pair) {
        super(1);
        this.activity = kioskBarcodeScannerActivity;
        this.pair = pair;
    }

    @Override
    public Object n(Object value) {
        RespKioskCheckIn respKioskCheckIn = (RespKioskCheckIn) value;
        o.q.b.j.e(respKioskCheckIn, "checkInResp");
        if (respKioskCheckIn.getCheckInResultType() == BulkOperationStatus.ALL_FAIL) {
            KioskBarcodeScannerActivity kioskBarcodeScannerActivity = this.activity;
            int flags = KioskBarcodeScannerActivity.DEFAULT_FLAGS;
            kioskBarcodeScannerActivity.showMsgAlert2(R.string.daycare_kiosk_check_in_all_fail);
        } else {
            // The pair's Long value is passed on as a primitive long, and unboxing a null here
            // throws.
            KioskCheckInResultActivity.start(this.activity, respKioskCheckIn, ((Number) this.pair.g).longValue());
        }
        return o.l_2.a;
    }
}
