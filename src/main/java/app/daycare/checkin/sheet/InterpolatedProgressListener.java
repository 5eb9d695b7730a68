/*
 * Splits one sheet offset into two eased progress values. The offset is bounded to 0..1, then the
 * DecelerateInterpolator's output drives the avatar and edit button listeners, and the
 * AccelerateInterpolator's output drives the name, title and badges listeners.
 * ProfileDetailsLayoutTask builds both interpolators with the default factor, so the decelerate
 * curve rises early and the accelerate curve rises late. As a result the avatar and edit button
 * lead and the text views lag. ViewOffsetTracker holds this object as its listener.
 */
package app.daycare.checkin.sheet;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.core.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InterpolatedProgressListener extends Lambda implements Function1 {
    public final Function1<Float, Unit> avatarListener;
    public final DecelerateInterpolator decelerateInterpolator;
    public final Function1<Float, Unit> editButtonListener;
    public final Function1<Float, Unit> nameListener;
    public final AccelerateInterpolator accelerateInterpolator;
    public final Function1<Float, Unit> titleListener;
    public final Function1<Float, Unit> badgesListener;

    public InterpolatedProgressListener(Function1<? super Float, Unit> avatarListener,
            DecelerateInterpolator decelerateInterpolator,
            Function1<? super Float, Unit> editButtonListener, Function1<? super Float, Unit> nameListener,
            AccelerateInterpolator accelerateInterpolator, Function1<? super Float, Unit> titleListener,
            Function1<? super Float, Unit> badgesListener) {
        super(1);
        this.avatarListener = (Function1<Float, Unit>) avatarListener;
        this.decelerateInterpolator = decelerateInterpolator;
        this.editButtonListener = (Function1<Float, Unit>) editButtonListener;
        this.nameListener = (Function1<Float, Unit>) nameListener;
        this.accelerateInterpolator = accelerateInterpolator;
        this.titleListener = (Function1<Float, Unit>) titleListener;
        this.badgesListener = (Function1<Float, Unit>) badgesListener;
    }

    @Override
    public Object invoke(Object offset) {
        // Example with the default factors: an offset of 0.5 gives a decelerated value of
        // 1-(1-0.5)² = 0.75 and an accelerated value of 0.5² = 0.25. Both curves still map 0 to 0
        // and 1 to 1.
        float coercedOffset = AppUtilsKt.coerceInRange(((Number) offset).floatValue(), 0.0F, 1.0F).floatValue();
        avatarListener.invoke(decelerateInterpolator.getInterpolation(coercedOffset));
        editButtonListener.invoke(decelerateInterpolator.getInterpolation(coercedOffset));

        nameListener.invoke(accelerateInterpolator.getInterpolation(coercedOffset));
        titleListener.invoke(accelerateInterpolator.getInterpolation(coercedOffset));
        badgesListener.invoke(accelerateInterpolator.getInterpolation(coercedOffset));
        return Unit.INSTANCE;
    }
}
