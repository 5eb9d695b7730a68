/*
 * Subclasses return the bitmap that is used in place of source.
 */
package imageloader.api;

import android.graphics.Bitmap;

/**
 * A bitmap transformation the image loader applies to each loaded image.
 */
public abstract class Transformer {
    public abstract Bitmap transform(Bitmap source, ImageResult result);
}
