/*
 * A frame layout that swallows every touch: dispatchTouchEvent reports each event as handled
 * without passing it on, so neither the layout nor its children react to touches.
 */
package anc.foundation.resources.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class NoTouchFrameLayout extends FrameLayout {
    public NoTouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        return true;
    }
}
