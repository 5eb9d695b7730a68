package app.tracking;

import android.view.View;

import o.q.a.Function1;
import o.q.b.Intrinsics;
import o.q.b.Lambda;

/**
 * Track function that ignores its view and always yields the value it was built with.
 */
public final class ConstantTrackFunction extends Lambda implements Function1 {
    public final float value;

    @Override
    public Object invoke(Object view) {
        Intrinsics.e((View) view, "$this$null");
        return Float.valueOf(this.value);
    }

    public ConstantTrackFunction(float value) {
        super(1);
        this.value = value;
    }
}
