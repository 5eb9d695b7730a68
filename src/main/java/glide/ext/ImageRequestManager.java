/*
 * Extends Glide's RequestManager so that requests and default options are built from the
 * subclasses in this package. setRequestOptions converts incoming options to ImageRequestOptions.
 * as() creates GlideRequestBuilder instances, which the asBitmap and asDrawable overrides then
 * cast.
 */
package glide.ext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options that are not already ImageRequestOptions are copied onto a new instance with
        // apply, so the stored options always have this type.
        super.setRequestOptions(requestOptions instanceof ImageRequestOptions ? requestOptions : new ImageRequestOptions().apply(requestOptions));
    }

    @Override public GlideRequestBuilder<Bitmap> asBitmap() {
        // Builds a Bitmap request with the manager's Bitmap decode options on top.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(
            Class<ResourceType> resourceClass) {
        // RequestManager's asDrawable and asBitmap both build through this method, which is why
        // their casts to GlideRequestBuilder hold.
        return new GlideRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    }
}
