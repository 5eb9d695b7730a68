/*
 * Value holder pairing the preview size with the scanner window rectangle. Two instances are equal
 * when both fields match under Objects.equals, and hashCode combines them as 31 times the size
 * hash plus the window hash, so equal instances hash alike.
 */
package app.scanner.measure;

import android.graphics.RectF;
import android.util.Size;

import java.util.Objects;

public final class ScannerMeasurements {
    public final Size previewSize;
    public final RectF scannerWindow;

    public ScannerMeasurements(Size previewSize, RectF scannerWindow) {
        this.previewSize = previewSize;
        this.scannerWindow = scannerWindow;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScannerMeasurements)) {
            return false;
        }
        ScannerMeasurements measurements = (ScannerMeasurements) other;
        if (!Objects.equals(previewSize, measurements.previewSize)) {
            return false;
        }
        if (!Objects.equals(scannerWindow, measurements.scannerWindow)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, so hashing needs them non-null.
        int result = previewSize.hashCode() * 31;
        return scannerWindow.hashCode() + result;
    }

    @Override
    public String toString() {
        // The printed labels differ from the field names.
        return new StringBuilder("ScannerMeasurements(previewViewSize=").append(previewSize)
                .append(", scannerWindowInPreviewRelativeCoordinates=").append(scannerWindow).append(')').toString();
    }
}
