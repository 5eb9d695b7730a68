/*
 * Drives the edit button's size, offset and fade trackers from one progress value.
 * InterpolatedProgressListener calls it with the decelerated progress, the same input the avatar
 * updater gets, so the button moves together with the avatar.
 */
package app.daycare.checkin.sheet;

import app.tracking.ViewFractionTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditButtonProgressUpdater extends Lambda implements Function1 {
    public final ViewFractionTracker sizeAnimator;
    public final ViewFractionTracker offsetAnimator;
    public final ViewFractionTracker fadeAnimator;

    public EditButtonProgressUpdater(ViewFractionTracker sizeAnimator, ViewFractionTracker offsetAnimator,
            ViewFractionTracker fadeAnimator) {
        super(1);
        this.sizeAnimator = sizeAnimator;
        this.offsetAnimator = offsetAnimator;
        this.fadeAnimator = fadeAnimator;
    }

    @Override
    public Object invoke(Object p1) {
        // Size, then offset, then alpha are updated from the same value within one call.
        float progress = ((Number) p1).floatValue();
        sizeAnimator.valueChanged.invoke(progress);
        offsetAnimator.valueChanged.invoke(progress);
        fadeAnimator.valueChanged.invoke(progress);
        return Unit.INSTANCE;
    }
}
