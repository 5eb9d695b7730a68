/*
 * Casts the target to a View and moves it horizontally with setX to the numeric value.
 * ProfileLayout installs it as the change listener of each X tracker.
 */
package app.daycare.checkin.sheet;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ViewXSetter extends Lambda implements Function2 {
    public static final ViewXSetter INSTANCE = new ViewXSetter();

    public ViewXSetter() {
        super(2);
    }

    @Override
    public Object invoke(Object target, Object value) {
        View view = (View) target;
        float x = ((Number) value).floatValue();
        view.setX(x);
        return Unit.INSTANCE;
    }
}
