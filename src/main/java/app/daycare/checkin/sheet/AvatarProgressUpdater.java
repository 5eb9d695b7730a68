/*
 * Groups the avatar's size tracker and offset tracker so that one progress value drives both; this
 * is the avatar branch of InterpolatedProgressListener. ProfileDetailsLayoutTask builds it and
 * passes it the decelerated progress, which is the same curve the edit button uses.
 */
package app.daycare.checkin.sheet;

import app.tracking.ViewFractionTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AvatarProgressUpdater extends Lambda implements Function1 {
    public final ViewFractionTracker avatarSizeAnimator;
    public final ViewFractionTracker avatarOffsetAnimator;

    public AvatarProgressUpdater(ViewFractionTracker avatarSizeAnimator, ViewFractionTracker avatarOffsetAnimator) {
        super(1);
        this.avatarSizeAnimator = avatarSizeAnimator;
        this.avatarOffsetAnimator = avatarOffsetAnimator;
    }

    @Override
    public Object invoke(Object p1) {
        // The progress arrives boxed as a Number; the size tracker is updated before the offset
        // tracker, both from the same value.
        float progress = ((Number) p1).floatValue();
        avatarSizeAnimator.valueChanged.invoke(progress);
        avatarOffsetAnimator.valueChanged.invoke(progress);
        return Unit.INSTANCE;
    }
}
