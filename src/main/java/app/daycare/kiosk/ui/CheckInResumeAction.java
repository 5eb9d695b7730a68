/*
 * Zero-argument callback that resumes the check-in activity's countdown timer and returns Unit. It
 * reads the timer field at call time, so it resumes whatever timer the activity holds at that
 * moment.
 */
package app.daycare.kiosk.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import anc.feature.daycare.view.kiosk.KioskCheckInActivity;

public final class CheckInResumeAction extends Lambda implements Function0 {
    public final KioskCheckInActivity activity;

    public CheckInResumeAction(KioskCheckInActivity kioskCheckInActivity) {
        super(0);
        this.activity = kioskCheckInActivity;
    }

    @Override
    public Object invoke() {
        this.activity.countdownTimer.resume();
        return Unit.INSTANCE;
    }
}
