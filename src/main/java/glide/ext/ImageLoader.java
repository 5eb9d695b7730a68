package glide.ext;

import android.content.Context;
import android.widget.ImageView;

import java.util.Map;

import app.image.FunctionHolder;
import app.module.BaseModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import imageloader.api.ImageLoaderApi;
import imageloader.api.Transformer;

public class ImageLoader extends BaseModule implements ImageLoaderApi {

    public ImageLoader() {
        super("ImageLoadingApi");
    }

    /**
     * Null or empty headers fall back to the default set Headers.DEFAULT.
     */
    public final GlideUrl createGlideUrl(String url, Map<String, String> headers) {
        if (headers != null && !headers.isEmpty()) {
            LazyHeaders.Builder urlHeaders = new LazyHeaders.Builder();
            for (String key : headers.keySet()) {
                String header = headers.get(key);
                // Null values are dropped, and their key gets no entry.
                if (header != null) {
                    // the first User-Agent given replaces the default value instead of being appended
                    urlHeaders.addHeader(key, header);
                }
            }
            Headers lazyHeaders = urlHeaders.build();
            return new GlideUrl(url, lazyHeaders);
        } else {
            Headers defaultHeaders = Headers.DEFAULT;
            return new GlideUrl(url, defaultHeaders);
        }
    }

    @Override
    public void loadImageWithThumbnail(Context context, ImageView imageView,
            boolean crop, boolean cache, String url, int error,
            Map<String, String> headers) {
        ImageRequestManager requestManager = (ImageRequestManager) Glide.with(context);
        GlideUrl glideUrl = createGlideUrl(url, headers);
        // The builder from asDrawable() is cast to GlideRequestBuilder; the manager's as() creates
        // that type.
        GlideRequestBuilder requestBuilder = (GlideRequestBuilder) ((GlideRequestBuilder) requestManager.asDrawable()).load(glideUrl);
        // false keeps the builder's existing disk cache strategy; true sets DiskCacheStrategy.ALL.
        requestBuilder = cache ? requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL) : requestBuilder;
        RequestBuilder thumbnailedRequest;
        if (crop) {
            GlideRequestBuilder croppedRequest = requestBuilder.centerCrop();
            // The thumbnail request comes from its own manager lookup for the same context.
            ImageRequestManager thumbnailManager = (ImageRequestManager) Glide.with(context);
            // The thumbnail loads the error resource id and is cropped like the main request.
            thumbnailedRequest = croppedRequest.thumbnail(((GlideRequestBuilder) thumbnailManager.asDrawable()
                    .load((Integer) error)).centerCrop());
        } else {
            ImageRequestManager thumbnailManager = (ImageRequestManager) Glide.with(context);
            thumbnailedRequest = requestBuilder.thumbnail((GlideRequestBuilder) thumbnailManager.asDrawable().load((Integer) error));
        }
        // into starts loading into imageView; nothing is returned.
        thumbnailedRequest.into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, Map<String, String> headers,
            boolean resize, boolean diskCache, int defaultId, int errorId, FunctionHolder imageLoadListener, Transformer transformer) {
        ImageRequestManager requestManager = (ImageRequestManager) Glide.with(context);
        GlideUrl glideUrl = createGlideUrl(url, headers);
        GlideRequestBuilder requestBuilder = (GlideRequestBuilder) ((GlideRequestBuilder) requestManager.asDrawable()).load(glideUrl);
        if (diskCache) {
            requestBuilder = requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        if (resize) {
            requestBuilder = requestBuilder.centerCrop();
        }
        // 0 means no placeholder; errorId below follows the same rule.
        if (defaultId != 0) {
            requestBuilder = requestBuilder.placeholder(defaultId);
        }
        if (errorId != 0) {
            requestBuilder = requestBuilder.error(errorId);
        }
        if (transformer != null) {
            // The transformer is required, the same path the builders' transform overrides use.
            requestBuilder = (GlideRequestBuilder) requestBuilder.transform(new ImageTransformation(this, transformer));
        }
        // The listener is attached after all options, just before into starts loading; a null
        // imageLoadListener is accepted.
        requestBuilder.listener(new ImageLoadListener(this, imageLoadListener)).into(imageView);
    }
}
