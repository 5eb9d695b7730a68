/*
 * Casts the target to a View and places it vertically with setY at the numeric value. It serves as
 * the change listener of ProfileLayout's Y trackers.
 */
package app.daycare.checkin.sheet;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ViewYSetter extends Lambda implements Function2 {
    public static final ViewYSetter INSTANCE = new ViewYSetter();

    public ViewYSetter() {
        super(2);
    }

    @Override
    public Object invoke(Object target, Object value) {
        View view = (View) target;
        float y = ((Number) value).floatValue();
        view.setY(y);
        return Unit.INSTANCE;
    }
}
