package glide.ext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import m.c.a.j;
import m.c.a.k_2;
import m.c.a.p.l_2;
import m.c.a.p.q_2;
import m.c.a.s.f;

public class ImageRequestManager extends k_2 {
    public ImageRequestManager(m.c.a.c_2 glide, l_2 lifecycle, q_2 requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public void r(f requestOptions) {
        // Options of any other type are merged into a new ImageRequestOptions, so later setters
        // return that class.
        super.r(requestOptions instanceof ImageRequestOptions ? requestOptions : new ImageRequestOptions().c(requestOptions));
    }

    @Override public j m() {
        // Builds a Bitmap request and applies the shared k_2.g options on top.
        return (GlideRequestBuilder<Bitmap>) l(Bitmap.class).H_2(k_2.g);
    }

    @Override public j n() {
        return (GlideRequestBuilder<Drawable>) super.n();
    }

    @Override
    public <ResourceType> j<ResourceType> l(
            Class<ResourceType> resourceClass) {
        // Builders made here are GlideRequestBuilder instances, which the casts in this class and
        // in ImageLoader expect.
        return new GlideRequestBuilder<ResourceType>(h_3, this, resourceClass, i);
    }
}
