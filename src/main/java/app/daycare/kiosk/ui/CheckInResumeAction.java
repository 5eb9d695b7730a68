package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskCheckInActivity;

/**
 * Resumes the check-in screen's countdown timer when invoked.
 */
public final class CheckInResumeAction extends o.q.b.k_2 implements o.q.a.a {
    public final KioskCheckInActivity activity;

    public CheckInResumeAction(KioskCheckInActivity kioskCheckInActivity) {
        super(0);
        this.activity = kioskCheckInActivity;
    }

    @Override
    public Object b() {
        this.activity.countdownTimer.resume();
        return o.l_2.a;
    }
}
