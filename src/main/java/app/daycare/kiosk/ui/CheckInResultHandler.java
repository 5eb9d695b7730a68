package app.daycare.kiosk.ui;

import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckIn;
import anc.feature.daycare.view.kiosk.KioskCheckInActivity;
import anc.feature.daycare.view.kiosk.KioskCheckInResultActivity;

import app.daycare.batch.BulkOperationStatus;
import app.core.Resource;

/**
 * Handles the outcome on the check-in screen. ALL_FAIL returns result -1 (RESULT_OK) to the caller
 * instead of opening the result screen; other statuses open KioskCheckInResultActivity.
 */
public final class CheckInResultHandler extends o.q.b.k_2 implements o.q.a.l_2 {
    public final KioskCheckInActivity activity;
    public final o.g<Long, Resource<RespKioskCheckIn>> pair;

    public CheckInResultHandler(KioskCheckInActivity kioskCheckInActivity, o.g<Long, Resource<RespKioskCheckIn>> pair) {
        super(1);
        this.activity = kioskCheckInActivity;
        this.pair = pair;
    }

    @Override
    public Object n(Object value) {
        RespKioskCheckIn respKioskCheckIn = (RespKioskCheckIn) value;
        o.q.b.j.e(respKioskCheckIn, "checkInResp");
        if (respKioskCheckIn.getCheckInResultType() == BulkOperationStatus.ALL_FAIL) {
            KioskCheckInActivity kioskCheckInActivity = this.activity;
            // The result is set before the following call so that the caller receives it.
            kioskCheckInActivity.setResult(-1);
            kioskCheckInActivity.m_3.b();
        } else {
            KioskCheckInResultActivity.start(this.activity, respKioskCheckIn, ((Number) this.pair.g).longValue());
        }
        return o.l_2.a;
    }
}
