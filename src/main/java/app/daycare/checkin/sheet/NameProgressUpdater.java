/*
 * Pairs the name view's X and Y trackers so the accelerated progress from
 * InterpolatedProgressListener moves the name along both axes together.
 */
package app.daycare.checkin.sheet;

import app.tracking.ViewFractionTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NameProgressUpdater extends Lambda implements Function1 {
    public final ViewFractionTracker nameXAnimator;
    public final ViewFractionTracker nameYAnimator;

    public NameProgressUpdater(ViewFractionTracker nameXAnimator, ViewFractionTracker nameYAnimator) {
        super(1);
        this.nameXAnimator = nameXAnimator;
        this.nameYAnimator = nameYAnimator;
    }

    @Override
    public Object invoke(Object p1) {
        // Both trackers get the same value; X is updated before Y.
        float progress = ((Number) p1).floatValue();
        nameXAnimator.valueChanged.invoke(progress);
        nameYAnimator.valueChanged.invoke(progress);
        return Unit.INSTANCE;
    }
}
