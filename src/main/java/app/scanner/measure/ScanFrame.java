package app.scanner.measure;

import android.graphics.Bitmap;

import m.d.e.b.b.a;

/**
 * Contains an input image and, optionally, a [Bitmap] of it.
 */
public final class ScanFrame {
    public final a image;
    /**
     * May be null; nothing in this class checks it.
     */
    public final Bitmap bitmap;

    public ScanFrame(a image, Bitmap bitmap) {
        this.image = image;
        this.bitmap = bitmap;
    }
}
