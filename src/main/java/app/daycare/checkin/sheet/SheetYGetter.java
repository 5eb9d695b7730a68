/*
 * Returns a view's current Y as a boxed Float. ProfileDetailsLayoutTask gives the shared INSTANCE
 * to ViewOffsetTracker for reading the sheet's position.
 */
package app.daycare.checkin.sheet;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SheetYGetter extends Lambda implements Function1 {
    public static final SheetYGetter INSTANCE = new SheetYGetter();

    public SheetYGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object target) {
        View view = (View) target;
        return view.getY();
    }
}
