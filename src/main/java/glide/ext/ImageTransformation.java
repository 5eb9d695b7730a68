/*
 * Adapts an external Transformer to Glide's bitmap transformation step. The Transformer gets the
 * decoded bitmap and a TransformedBitmap that holds Glide's bitmap pool. Its result is wrapped as
 * a new pooled resource unless it is the input bitmap.
 */
package glide.ext;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import imageloader.api.Transformer;

public class ImageTransformation implements Transformation<Bitmap> {
    public final Transformer transformer;

    public ImageTransformation(ImageLoader loader, Transformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        // The pool is passed on to the Transformer so it can reuse bitmaps while it builds its
        // output.
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap bitmap = resource.get();
        Bitmap updatedBitmap = transformer.transform(bitmap, new TransformedBitmap(pool, bitmap));
        // When equals reports the returned bitmap as the input, the original resource is kept.
        // Otherwise the new bitmap is wrapped with the pool so Glide can recycle it later.
        return !bitmap.equals(updatedBitmap) ? BitmapResource.obtain(updatedBitmap, pool) : resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The cache key depends only on the Transformer's class name, so two instances of the same
        // class produce the same key.
        messageDigest.update(transformer.getClass().getName().getBytes(Key.CHARSET));
    }
}
