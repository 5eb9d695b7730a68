package app.camera.scanner;

import android.graphics.RectF;

/**
 * Provides the position of the scanner window in local coordinates.
 */
public interface ScannerWindowProvider {
    /**
     * The rectangle is in the implementing view's own coordinates, not screen coordinates.
     */
    RectF getScannerWindowRectInLocalCoordinates();
}
