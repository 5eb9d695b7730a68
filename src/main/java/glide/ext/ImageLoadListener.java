package glide.ext;

import android.graphics.drawable.Drawable;

import app.image.FunctionHolder;
import m.c.a.o.a;
import m.c.a.o.u.r_2;
import m.c.a.s.e;
import m.c.a.s.j.h;

public class ImageLoadListener implements e<Drawable> {
    public final FunctionHolder callback;

    public ImageLoadListener(ImageLoader loader, FunctionHolder callback) {
        this.callback = callback;
    }

    @Override
    public boolean b(r_2 e, Object model, h<Drawable> target,
        boolean isFirstResource) {
        // A null callback is allowed, and a failure is then not reported.
        if (callback != null)
            callback.listener.onLoadFailed(e);
        // Both methods return false; the callback only hears about failures.
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, h<Drawable> target,
        a dataSource, boolean isFirstResource) {
        return false;
    }
}
