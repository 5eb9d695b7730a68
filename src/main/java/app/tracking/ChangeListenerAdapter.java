/*
 * Adapts a listener that takes a view and a float into the one-argument float listener that
 * ViewFractionTracker stores. It supplies the tracker's view each time a value arrives.
 */
package app.tracking;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ChangeListenerAdapter extends Lambda implements Function1 {
    public final Function2<View, Float, Unit> listener;
    public final ViewFractionTracker tracker;

    public ChangeListenerAdapter(Function2<? super View, ? super Float, Unit> listener, ViewFractionTracker tracker) {
        super(1);
        this.listener = (Function2<View, Float, Unit>) listener;
        this.tracker = tracker;
    }

    @Override
    public Object invoke(Object value) {
        // The boxed argument is unboxed through Number, so any numeric box is accepted.
        invoke(((Number) value).floatValue());
        return Unit.INSTANCE;
    }

    public final void invoke(float value) {
        // The view is fetched from the tracker on every call, not stored here.
        this.listener.invoke(this.tracker.getView(), Float.valueOf(value));
    }
}
