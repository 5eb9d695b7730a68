/*
 * Maps raw values for a view onto a range from a start value to a fixed end value. The start is
 * either given or read lazily from the view through the track function. toFraction places a raw
 * value within that range, and dispatchValue forwards raw values to the listener when one is set.
 * A ViewOffsetTrackBehavior built around this tracker is created lazily on first access.
 */
package app.tracking;

import android.view.View;

import anc.foundation.resources.widget.anim.ViewOffsetTrackBehavior;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewOffsetTracker implements OffsetTracker {

    public final View view;
    public final float endValue;
    public final Function1<View, Float> trackView;

    /**
     * Null until assigned, and while it is null dispatchValue drops values.
     */
    public Function1<? super Float, Unit> listener;

    public final Lazy trackBehavior;
    /**
     * Both lazy fields are computed at most once, so the start value stays fixed after its first
     * read.
     */
    public final Lazy startValue;

    public ViewOffsetTracker(View view, float endValue, Float initialValue, Function1<? super View, Float> trackView) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(trackView, "trackView");
        this.view = view;
        this.endValue = endValue;
        this.trackView = (Function1<View, Float>) trackView;
        this.trackBehavior = LazyKt.lazy(new BehaviorSupplier());
        this.startValue = LazyKt.lazy(new DefaultStartSupplier(initialValue, this));
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Function1<View, Float> getTrackView() {
        return trackView;
    }

    public final class BehaviorSupplier extends Lambda implements Function0 {
        public BehaviorSupplier() {
            super(0);
        }

        @Override
        public ViewOffsetTrackBehavior invoke() {
            return new ViewOffsetTrackBehavior<>(ViewOffsetTracker.this);
        }
    }

    // Maps a tracked value onto the range between the start value and the end value.
    @Override
    public float toFraction(float value) {
        // For example start 100, end 300 and value 150 give 50 / 200 = 0.25. Values outside the
        // range give fractions below 0 or above 1, and an end equal to the start makes the float
        // division yield infinity or NaN instead of throwing.
        return (value - ((Number) this.startValue.getValue()).floatValue()) / (this.endValue - ((Number) this.startValue.getValue()).floatValue());
    }

    @Override
    public void dispatchValue(float value) {
        Function1<? super Float, Unit> function1 = this.listener;
        if (function1 != null) {
            function1.invoke(Float.valueOf(value));
        }
    }
}
