/*
 * Fans one progress value out to three trackers on the badges view. ProfileDetailsLayoutTask
 * passes the badges' X, Y and alpha trackers, in that order. Its input is the accelerated progress
 * from InterpolatedProgressListener, the curve the name and title also follow.
 */
package app.daycare.checkin.sheet;

import app.tracking.ViewFractionTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BadgesProgressUpdater extends Lambda implements Function1 {
    public final ViewFractionTracker badgeIconAnimator;
    public final ViewFractionTracker badgeCountAnimator;
    public final ViewFractionTracker badgeFadeAnimator;

    public BadgesProgressUpdater(ViewFractionTracker badgeIconAnimator, ViewFractionTracker badgeCountAnimator,
            ViewFractionTracker badgeFadeAnimator) {
        super(1);
        this.badgeIconAnimator = badgeIconAnimator;
        this.badgeCountAnimator = badgeCountAnimator;
        this.badgeFadeAnimator = badgeFadeAnimator;
    }

    @Override
    public Object invoke(Object p1) {
        // Each tracker receives the same unmodified progress through its valueChanged function.
        float progress = ((Number) p1).floatValue();
        badgeIconAnimator.valueChanged.invoke(progress);
        badgeCountAnimator.valueChanged.invoke(progress);
        badgeFadeAnimator.valueChanged.invoke(progress);
        return Unit.INSTANCE;
    }
}
