/*
 * Handles the response of a check-in submitted from the program check-in screen. If every
 * operation failed, it sets the activity result and leaves through the back dispatcher. Otherwise
 * it opens the result screen with the response and the Long held as the pair's first element.
 */
package app.daycare.kiosk.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckIn;
import anc.feature.daycare.view.kiosk.KioskCheckInActivity;
import anc.feature.daycare.view.kiosk.KioskCheckInResultActivity;

import app.daycare.batch.BulkOperationStatus;
import app.core.Resource;

public final class CheckInResultHandler extends Lambda implements Function1 {
    public final KioskCheckInActivity activity;
    public final Pair<Long, Resource<RespKioskCheckIn>> pair;

    public CheckInResultHandler(KioskCheckInActivity kioskCheckInActivity, Pair<Long, Resource<RespKioskCheckIn>> pair) {
        super(1);
        this.activity = kioskCheckInActivity;
        this.pair = pair;
    }

    @Override
    public Object invoke(Object value) {
        RespKioskCheckIn respKioskCheckIn = (RespKioskCheckIn) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(respKioskCheckIn, "checkInResp");
        if (respKioskCheckIn.getCheckInResultType() == BulkOperationStatus.ALL_FAIL) {
            KioskCheckInActivity kioskCheckInActivity = this.activity;
            // Result code -1 equals Activity.RESULT_OK and is delivered to the launcher that
            // started this screen; it is set before the back press finishes the activity.
            kioskCheckInActivity.setResult(-1);
            kioskCheckInActivity.getOnBackPressedDispatcher().onBackPressed();
        } else {
            KioskCheckInResultActivity.start(this.activity, respKioskCheckIn, ((Number) this.pair.getFirst()).longValue());
        }
        return Unit.INSTANCE;
    }
}
