package glide.ext;

import android.graphics.Bitmap;

import imageloader.api.ImageResult;

public final class TransformedBitmap implements ImageResult {
    public final m.c.a.o.u.c0.d_2 pool;
    public final Bitmap bitmap;
    public TransformedBitmap(m.c.a.o.u.c0.d_2 pool, Bitmap bitmap) {
        this.pool = pool;
        this.bitmap = bitmap;
    }
}
