package glide.ext;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

import imageloader.api.Transformer;
import m.c.a.o.m_2;
import m.c.a.o.s_2;
import m.c.a.o.u.w;

public class ImageTransformation implements s_2<Bitmap> {
    public final Transformer transformer;

    public ImageTransformation(ImageLoader loader, Transformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public w<Bitmap> a(Context context, w<Bitmap> resource, int outWidth, int outHeight) {
        m.c.a.o.u.c0.d_2 pool = m.c.a.c_2.b(context).i;
        Bitmap bitmap = resource.get();
        Bitmap updatedBitmap = transformer.transform(bitmap, new TransformedBitmap(pool, bitmap));
        // When the transformer returns a bitmap equal to the input, the original resource is
        // reused; otherwise the new bitmap is wrapped with the pool.
        return !bitmap.equals(updatedBitmap) ? m.c.a.o.w.c.e.e(updatedBitmap, pool) : resource;
    }

    @Override
    public void b(MessageDigest messageDigest) {
        // The key bytes come only from the class name, so two transformers of one class give the
        // same key.
        messageDigest.update(transformer.getClass().getName().getBytes(m_2.a_4));
    }
}
