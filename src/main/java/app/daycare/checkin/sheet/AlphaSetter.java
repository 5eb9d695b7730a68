/*
 * Two-argument function that casts its target to a View and sets the numeric value as that view's
 * alpha. ProfileDetailsLayoutTask uses the shared INSTANCE as the change listener of the badge
 * fade tracker.
 */
package app.daycare.checkin.sheet;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AlphaSetter extends Lambda implements Function2 {
    public static final AlphaSetter INSTANCE = new AlphaSetter();

    public AlphaSetter() {
        super(2);
    }

    @Override
    public Object invoke(Object target, Object value) {
        View view = (View) target;
        float alpha = ((Number) value).floatValue();
        view.setAlpha(alpha);
        return Unit.INSTANCE;
    }
}
