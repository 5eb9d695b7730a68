/*
 * Supplies the two property setters that drive the kid sheet's avatar: one resizes the view as a
 * square and the other shifts it up or down. Each is a Kotlin two-argument function object that is
 * shared as a static constant and returns Unit.
 */
package app.daycare.checkin.sheet;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Change listeners of the kid sheet's avatar trackers: SIZE sets the view's width and height to the value, OFFSET moves
 * it vertically by the value.
 */
public final class AvatarSetters {
    public static final Function2<View, Float, Unit> SIZE = new SizeSetter();
    public static final Function2<View, Float, Unit> OFFSET = new OffsetSetter();

    public static final class SizeSetter extends Lambda<Unit> implements Function2<View, Float, Unit> {
        public SizeSetter() {
            super(2);
        }

        @Override
        public Unit invoke(View view, Float value) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The float is truncated, not rounded, so 47.9 gives a 47 by 47 pixel view.
            params.width = value.intValue();
            params.height = value.intValue();
            // Setting the params back is what asks the view to lay itself out again at the new
            // size.
            view.setLayoutParams(params);
            return Unit.INSTANCE;
        }
    }

    public static final class OffsetSetter extends Lambda<Unit> implements Function2<View, Float, Unit> {
        public OffsetSetter() {
            super(2);
        }

        @Override
        public Unit invoke(View view, Float value) {
            // Translation moves only the drawing, so the sibling views keep their positions.
            view.setTranslationY(value);
            return Unit.INSTANCE;
        }
    }
}
