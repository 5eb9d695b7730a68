/*
 * Contract for turning a camera Image into a Bitmap, given a rotation and a crop rectangle.
 */
package app.scanner.convert.render;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.Image;

import java.io.IOException;

public interface ImageToBitmapConverter {
    Bitmap convert(Image image, int rotation, Rect cropRect) throws IOException;
}
