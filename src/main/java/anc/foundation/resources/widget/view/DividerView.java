/*
 * Draws one dashed line through the middle of the view, either horizontal or vertical. The
 * constructor reads dash length, gap, stroke width, colour and orientation from theme attributes
 * into a single stroke Paint. onDraw picks the line's end points from the current size and
 * orientation.
 */
package anc.foundation.resources.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.core.AttrIds;

import kotlin.jvm.internal.Intrinsics;

public final class DividerView extends View {
    public int orientation;
    public final Paint paint;

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttrIds.attrsPrimary, 0, 0);
        Intrinsics.checkNotNullExpressionValue(a, "context.theme.obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0)");
        int spaceSize;
        int lineSize;
        int defaultColor;
        int lineSize2;
        try {
            // The defaults are raw pixels: a 5 px gap, a 5 px dash and a 3 px stroke when the
            // attributes are absent.
            spaceSize = a.getDimensionPixelSize(1, 5);
            lineSize = a.getDimensionPixelSize(2, 5);
            lineSize2 = a.getDimensionPixelSize(3, 3);
            defaultColor = a.getColor(0, -16777216);
            orientation = a.getInt(4, 0);
        } finally {
            a.recycle();
        }
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(defaultColor);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth((float) lineSize2);
        // The pattern is dash then gap, repeating from offset 0; with the defaults that is 5 px on
        // and 5 px off.
        paint2.setPathEffect(new DashPathEffect(new float[]{(float) lineSize, (float) spaceSize}, 0.0f));
        paint = paint2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Orientation 0 gives a horizontal line at half height from x 0 to the full width, e.g.
        // (0,5)-(200,5) on a 200 by 10 view. Any other value gives a vertical line at half width
        // from top to bottom.
        float f = orientation == 0 ? ((float) getHeight()) * 0.5f : (float) 0;
        int orientation2 = orientation;
        float x = orientation2 == 0 ? (float) getWidth() : ((float) getWidth()) * 0.5f;
        canvas.drawLine(orientation2 == 0 ? (float) 0 : x, f, x, orientation2 == 0 ? ((float) getHeight()) * 0.5f : (float) getHeight(), paint);
    }
}
