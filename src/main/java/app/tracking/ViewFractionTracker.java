/*
 * Turns fractions into values along a range for a view. The start of the range is read once,
 * lazily, by applying the track function to the view; the end is fixed at construction.
 * valueChanged interpolates a fraction between the two and passes the result to the listener.
 * setOnChangeListener wraps that listener so it receives the view with every value.
 */
package app.tracking;

import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewFractionTracker implements TrackedView {
    public final float endValue;
    /**
     * Null until setOnChangeListener is called; until then valueChanged computes a value and
     * discards it.
     */
    public Function1<? super Float, Unit> listener;
    public final Function1<View, Float> trackView;
    public final View view;
    /**
     * Lazy, so the start is taken from the view when the first fraction is converted, not at
     * construction, and is kept after that.
     */
    public final Lazy startValue = LazyKt.lazy(new StartValueSupplier());
    public final Function1<Float, Unit> valueChanged = new ValueChangeHandler();

    public final class ValueChangeHandler extends Lambda implements Function1 {
        ValueChangeHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            invoke(((Number) p1).floatValue());
            return Unit.INSTANCE;
        }

        // Turns a fraction back into a value between the start value and the end value.
        public final void invoke(float fraction) {
            Function1 function1;
            // For example start 100, end 300 and fraction 0.25 give 0.25 × 200 = 50, so 150 is
            // sent; fraction 0 gives the start and 1 gives the end.
            float floatValue = fraction * (ViewFractionTracker.this.endValue - ((Number) ViewFractionTracker.this.startValue.getValue()).floatValue());
            float floatValue2 = ((Number) ViewFractionTracker.this.startValue.getValue()).floatValue() + floatValue;
            function1 = ViewFractionTracker.this.listener;
            if (function1 != null) {
                function1.invoke(Float.valueOf(floatValue2));
            }
        }
    }

    public final class StartValueSupplier extends Lambda implements Function0 {
        StartValueSupplier() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Float.valueOf(((Number) ViewFractionTracker.this.getTrackView().invoke(ViewFractionTracker.this.getView())).floatValue());
        }
    }

    public ViewFractionTracker(View view, float endValue, float value) {
        // Uses a constant start value instead of reading one from the view.
        this(view, endValue, new ConstantTrackFunction(value));
    }

    public ViewFractionTracker(View view, float endValue, Function1<? super View, Float> trackView) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(trackView, "trackView");
        this.view = view;
        this.endValue = endValue;
        this.trackView = (Function1<View, Float>) trackView;
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public Function1<View, Float> getTrackView() {
        return this.trackView;
    }

    public final void setOnChangeListener(Function2<? super View, ? super Float, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Replaces any listener set before.
        this.listener = new ChangeListenerAdapter(listener, this);
    }
}
