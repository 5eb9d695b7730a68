/*
 * Extends Glide's RequestOptions only to narrow the return type of its chainable methods to this
 * class. Each override delegates to super and casts the result, and adds no logic. The cast holds
 * while super returns this object or a clone of it. ImageRequestManager stores its default options
 * as this type by applying any other options onto a new instance.
 */
package glide.ext;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestOptions extends RequestOptions implements Cloneable {
    @Override public ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override public ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override public ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    /**
     * Sets the target size in pixels, which bypasses measuring the view.
     */
    @Override public ImageRequestOptions override(int overrideWidth, int overrideHeight) {
        return (ImageRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    /**
     * The id is a drawable resource shown while the load is in progress.
     */
    @Override public ImageRequestOptions placeholder(int placeholderId) {
        return (ImageRequestOptions) super.placeholder(placeholderId);
    }

    @Override public ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> ImageRequestOptions set(Option<Y> option, Y value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public ImageRequestOptions signature(Key key) {
        return (ImageRequestOptions) super.signature(key);
    }

    @Override public ImageRequestOptions skipMemoryCache(boolean isCacheable) {
        return (ImageRequestOptions) super.skipMemoryCache(isCacheable);
    }

    @Override
    public ImageRequestOptions transform(Transformation<Bitmap> transformation) {
        // Routes through the required transform, as the parent does.
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override public ImageRequestOptions useAnimationPool(boolean isTransformationAllowed) {
        return (ImageRequestOptions) super.useAnimationPool(isTransformationAllowed);
    }

    @Override
    public ImageRequestOptions decode(Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @Override
    public ImageRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        // The strategy decides whether source data, transformed results, both or neither are
        // written to disk.
        return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override public ImageRequestOptions error(int errorId) {
        // The id is a drawable resource shown when the load fails.
        return (ImageRequestOptions) super.error(errorId);
    }

    @Override
    public ImageRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public ImageRequestOptions lock() {
        // Locks in place and returns this, with no copy.
        return (ImageRequestOptions) super.lock();
    }

    @Override
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions autoClone() {
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    public ImageRequestOptions apply(BaseRequestOptions<?> other) {
        // Only options that are set in other are copied onto this instance, and they replace
        // values already set here.
        return (ImageRequestOptions) super.apply(other);
    }
}
