/*
 * Computes the scan window from the current size on every call, so the drawing and the window
 * reported to the scanner always agree. onDraw dims the whole view except the window and then
 * strokes the window's edge.
 */
package anc.foundation.scanner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.camera.scanner.ScannerWindowProvider;

/**
 * Dims the camera preview outside a centred square scan window and outlines the window; the
 * scanner reads only the part of each frame that lies under it.
 */
public final class ScannerOverlayImpl extends View implements ScannerWindowProvider {

    /** Side of the window as a share of the overlay's shorter side. */
    private static final float WINDOW_RATIO = 0.7f;

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();

    public ScannerOverlayImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 140 out of 255, which is about 55 percent black.
        dimPaint.setColor(Color.argb(140, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // 4 dp converted to pixels. The stroke is centred on the window edge, so half of it lies
        // inside the window.
        framePaint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
    }

    @Override
    public RectF getScannerWindowRectInLocalCoordinates() {
        // On a 1080 by 1920 view, side is 756, left is 162 and top is 582. Before layout, both
        // sizes are 0 and the rect is empty at the origin.
        float side = Math.min(getWidth(), getHeight()) * WINDOW_RATIO;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF window = getScannerWindowRectInLocalCoordinates();
        // One path is reused across draws. reset clears the previous frame's rectangles.
        dimPath.reset();
        // Even-odd fill turns the inner rectangle into a hole, so the window itself stays
        // undimmed.
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dimPath.addRect(window, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        canvas.drawRect(window, framePaint);
    }
}
