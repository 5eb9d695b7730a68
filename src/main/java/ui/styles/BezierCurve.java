package ui.styles;

public class BezierCurve {
    public Point startPoint, controlPoint1, controlPoint2, endPoint;

    /**
     * Cubic Bezier in one coordinate: t=0 yields start, t=1 yields end.
     */
    public double bezierAt(float t, float start, float control1, float control2, float end) {
        double t1 = t, t0 = 1.0 - t1;
        // the last term is computed in float precision
        return control2 * 3.0 * t0 * t1 * t1 + (control1 * 3.0 * t0 * t0 * t1 + start * t0 * t0 * t0) + end * t * t * t;
    }
}
