/*
 * Reads a view's current X as a boxed Float; ProfileLayout passes it to every X tracker it
 * creates.
 */
package app.daycare.checkin.sheet;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewXGetter extends Lambda implements Function1 {
    public static final ViewXGetter INSTANCE = new ViewXGetter();

    public ViewXGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object target) {
        View view = (View) target;
        return view.getX();
    }
}
