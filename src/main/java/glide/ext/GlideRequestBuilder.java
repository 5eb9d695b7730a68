package glide.ext;

import android.content.Context;
import android.graphics.Bitmap;

import m.c.a.h;
import m.c.a.j;
import m.c.a.o.n_2;
import m.c.a.o.s_2;
import m.c.a.o.w.c.k_2;
import m.c.a.o.w.c.m_2;
import m.c.a.s.a;
import m.c.a.s.e;

/**
 * Builder that re-types every inherited setter to return this class, so chains can reach
 * centerCrop and diskCacheStrategy.
 */
public class GlideRequestBuilder<TranscodeType> extends j implements Cloneable {
    @Override public a p() {
        return (GlideRequestBuilder<TranscodeType>) super.p();
    }

    @Override public a q() {
        return (GlideRequestBuilder<TranscodeType>) super.q();
    }

    @Override public a r() {
        return (GlideRequestBuilder<TranscodeType>) super.r();
    }

    @Override public a u(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.u(overrideWidth, overrideHeight);
    }

    @Override public a w(h priority) {
        return (GlideRequestBuilder<TranscodeType>) super.w(priority);
    }

    @Override
    public <Y> a y(n_2<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.y(option, value);
    }

    @Override
    public a z(m.c.a.o.m_2 key) {
        return (GlideRequestBuilder<TranscodeType>) super.z(key);
    }

    @Override public a A(boolean isCacheable) {
        return (GlideRequestBuilder<TranscodeType>) super.A(isCacheable);
    }

    @Override
    public a B(s_2<Bitmap> transformation) {
        // Same as in the options class: C with true instead of the parent B.
        return (GlideRequestBuilder<TranscodeType>) this.C(transformation, true);
    }

    @Override public a F(boolean isTransformationAllowed) {
        return (GlideRequestBuilder<TranscodeType>) super.F(isTransformationAllowed);
    }

    @Override
    public a h(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.h(resourceClass);
    }

    @Override
    public a i(m.c.a.o.u.k_2 diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.i(diskCacheStrategy);
    }

    @Override
    public a j(m_2 downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.j(downsampleStrategy);
    }

    @Override
    public a o() {
        // Sets z in place and returns this without copying.
        z = true;
        return this;
    }

    @Override
    public j G(e listener) {
        return (GlideRequestBuilder<TranscodeType>) super.G(listener);
    }

    @Override
    public j H_2(a options) {
        return (GlideRequestBuilder<TranscodeType>) super.H_2(options);
    }

    @Override
    public j O(Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.O(resourceId);
    }

    @Override
    public j P(Object model) {
        // Calls Q directly instead of the parent P.
        return (GlideRequestBuilder<TranscodeType>) Q(model);
    }

    @Override
    public a c(a options) {
        // c is routed to H_2, the same path as the H_2 override.
        return (GlideRequestBuilder<TranscodeType>) super.H_2(options);
    }

    public GlideRequestBuilder(m.c.a.c_2 glide, m.c.a.k_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        // All four arguments go straight to the parent; none is checked here.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public a e_3() {
        // Answers with clone() rather than the parent e_3.
        return clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l(int errorId) {
        return (GlideRequestBuilder<TranscodeType>) super.l(errorId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> v(int placeholderId) {
        return (GlideRequestBuilder<TranscodeType>) super.v(placeholderId);
    }

    /**
     * Named alias for i that keeps the builder type for chaining.
     */
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(m.c.a.o.u.k_2 diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.i(diskCacheStrategy);
    }

    public GlideRequestBuilder<TranscodeType> N(e<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.N(listener);
    }

    /**
     * The generic parameter ties the thumbnail to this builder's transcode type.
     */
    public GlideRequestBuilder<TranscodeType> S(j<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.S(thumbnailRequest);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    public GlideRequestBuilder<TranscodeType> centerCrop() {
        // Passes m_2.b and a fresh k_2 instance to D on every call.
        return (GlideRequestBuilder<TranscodeType>) D(m_2.b, new k_2());
    }
}
