package app.scanner.measure;

import android.graphics.Bitmap;

import com.google.mlkit.vision.common.InputImage;

/**
 * Contains an input image and, optionally, a [Bitmap] of it.
 */
public final class ScanFrame {
    public final InputImage image;
    /**
     * May be null; nothing in this class checks it.
     */
    public final Bitmap bitmap;

    public ScanFrame(InputImage image, Bitmap bitmap) {
        this.image = image;
        this.bitmap = bitmap;
    }
}
