/*
 * Bundles a bitmap with the bitmap pool it came from, for handing to a Transformer.
 */
package glide.ext;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import imageloader.api.ImageResult;

public final class TransformedBitmap implements ImageResult {
    public final BitmapPool pool;
    public final Bitmap bitmap;
    public TransformedBitmap(BitmapPool pool, Bitmap bitmap) {
        this.pool = pool;
        this.bitmap = bitmap;
    }
}
