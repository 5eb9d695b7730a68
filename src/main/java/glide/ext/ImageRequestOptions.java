package glide.ext;

import android.graphics.Bitmap;

import m.c.a.h;
import m.c.a.o.n_2;
import m.c.a.o.s_2;
import m.c.a.o.u.k_2;
import m.c.a.o.w.c.m_2;
import m.c.a.s.a;
import m.c.a.s.f;

/**
 * Narrows each inherited setter's return type so chained calls keep this class; a cast throws
 * ClassCastException if the parent returns another type.
 */
public final class ImageRequestOptions extends f implements Cloneable {
    @Override public a p() {
        return (ImageRequestOptions) super.p();
    }

    @Override public a q() {
        return (ImageRequestOptions) super.q();
    }

    @Override public a r() {
        return (ImageRequestOptions) super.r();
    }

    @Override public a u(int overrideWidth, int overrideHeight) {
        return (ImageRequestOptions) super.u(overrideWidth, overrideHeight);
    }

    @Override public a v(int placeholderId) {
        return (ImageRequestOptions) super.v(placeholderId);
    }

    @Override public a w(h priority) {
        return (ImageRequestOptions) super.w(priority);
    }

    @Override
    public <Y> a y(n_2<Y> option, Y value) {
        return (ImageRequestOptions) super.y(option, value);
    }

    @Override
    public a z(m.c.a.o.m_2 key) {
        return (ImageRequestOptions) super.z(key);
    }

    @Override public a A(boolean isCacheable) {
        return (ImageRequestOptions) super.A(isCacheable);
    }

    @Override
    public a B(s_2<Bitmap> transformation) {
        // Routes through C(transformation, true) instead of the parent B.
        return (ImageRequestOptions) this.C(transformation, true);
    }

    @Override public a F(boolean isTransformationAllowed) {
        return (ImageRequestOptions) super.F(isTransformationAllowed);
    }

    @Override
    public a h(Class<?> resourceClass) {
        return (ImageRequestOptions) super.h(resourceClass);
    }

    @Override
    public a i(k_2 diskCacheStrategy) {
        return (ImageRequestOptions) super.i(diskCacheStrategy);
    }

    @Override public a l(int errorId) {
        return (ImageRequestOptions) super.l(errorId);
    }

    @Override
    public a j(m_2 downsampleStrategy) {
        return (ImageRequestOptions) super.j(downsampleStrategy);
    }

    @Override
    public a o() {
        // Sets z directly and returns this, with no parent call and no copy.
        z = true;
        return this;
    }

    @Override
    public Object clone() {
        // clone delegates to e_3, so both yield the same kind of object.
        return (ImageRequestOptions) super.e_3();
    }

    @Override
    public a e_3() {
        return (ImageRequestOptions) super.e_3();
    }

    @Override
    public a d() {
        return (ImageRequestOptions) super.d();
    }

    @Override
    public ImageRequestOptions c(a<?> other) {
        // Merges other into these options; the result is narrowed to this class.
        return (ImageRequestOptions) super.c(other);
    }
}
