/*
 * A finger-drawn signature pad. Touch events append smoothed segments to one Path, onDraw and
 * getSignatureBitmap render that same Path with the shared Paint, and clear resets it. The empty
 * flag, with setSigned and clear, makes the listener fire only on a change: once when the first
 * stroke lands, and once per clear of a signed pad.
 */
package active.widgets.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ui.styles.Point;

/**
 * Signature pad: draws the strokes the user's finger makes and tells its listener when it becomes
 * signed or is cleared.
 */
public class SignatureView extends View {

    public interface OnSignatureListener {
        /**
         * Called when the first stroke is drawn (true) and when the pad is cleared (false).
         */
        void onSignedChanged(boolean signed);
    }

    // true until the first stroke is drawn, and again after clear
    public boolean empty = true;
    public OnSignatureListener signedListener;
    public final Path path = new Path();
    public final Paint paint = new Paint();
    public Point lastPoint;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The width is 4dp in pixels, for example 8px at density 2.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setSignedListener(OnSignatureListener listener) {
        signedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the gesture unconsumed, so nothing is drawn.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the gesture once drawing starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                lastPoint = new Point(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A MOVE or UP with no DOWN since the last clear or stroke end is ignored, so a
                // clear in the middle of a gesture drops the rest of that stroke.
                if (lastPoint == null) {
                    return false;
                }
                // A quadratic segment through the midpoint keeps the stroke smooth.
                path.quadTo(lastPoint.x, lastPoint.y, (x + lastPoint.x) / 2, (y + lastPoint.y) / 2);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // UP finishes at the lifted point. With lastPoint (10,20) and UP at (30,40),
                    // the quad ends at (20,30) and the line then reaches (30,40). A tap without
                    // movement still counts as signed.
                    path.lineTo(x, y);
                    lastPoint = null;
                } else {
                    lastPoint = new Point(x, y);
                }
                setSigned();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * The strokes drawn on white, at the size of the view.
     */
    public Bitmap getSignatureBitmap() {
        // Bitmap.createBitmap rejects zero sizes, so a view that has not been laid out yields a
        // 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    public void clear() {
        path.reset();
        lastPoint = null;
        invalidate();
        if (!empty) {
            empty = true;
            if (signedListener != null) {
                signedListener.onSignedChanged(false);
            }
        }
    }

    private void setSigned() {
        if (empty) {
            empty = false;
            if (signedListener != null) {
                signedListener.onSignedChanged(true);
            }
        }
    }
}
