/*
 * Reads a view's current Y as a boxed Float for the Y trackers that ProfileLayout builds.
 */
package app.daycare.checkin.sheet;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewYGetter extends Lambda implements Function1 {
    public static final ViewYGetter INSTANCE = new ViewYGetter();

    public ViewYGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object target) {
        View view = (View) target;
        return view.getY();
    }
}
