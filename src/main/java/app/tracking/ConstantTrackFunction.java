/*
 * Track function that ignores the view and always returns the value given at construction, boxed
 * as a Float. The view argument must still be non-null.
 */
package app.tracking;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConstantTrackFunction extends Lambda implements Function1 {
    public final float value;

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "$this$null");
        return Float.valueOf(this.value);
    }

    public ConstantTrackFunction(float value) {
        super(1);
        this.value = value;
    }
}
