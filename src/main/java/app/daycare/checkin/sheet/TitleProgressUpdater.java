/*
 * Drives the title view's X and Y trackers with the same accelerated progress the name receives,
 * so the title moves together with the name.
 */
package app.daycare.checkin.sheet;

import app.tracking.ViewFractionTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleProgressUpdater extends Lambda implements Function1 {
    public final ViewFractionTracker titleXAnimator;
    public final ViewFractionTracker titleYAnimator;

    public TitleProgressUpdater(ViewFractionTracker titleXAnimator, ViewFractionTracker titleYAnimator) {
        super(1);
        this.titleXAnimator = titleXAnimator;
        this.titleYAnimator = titleYAnimator;
    }

    @Override
    public Object invoke(Object p1) {
        // X is updated before Y, both from the unchanged value.
        float progress = ((Number) p1).floatValue();
        titleXAnimator.valueChanged.invoke(progress);
        titleYAnimator.valueChanged.invoke(progress);
        return Unit.INSTANCE;
    }
}
