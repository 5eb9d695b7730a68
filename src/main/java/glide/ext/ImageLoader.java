package glide.ext;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.image.FunctionHolder;
import imageloader.api.ImageLoaderApi;
import imageloader.api.Transformer;
import imageloader.core.BaseModule;
import m.c.a.o.u.k_2;
import m.c.a.o.v.h;
import m.c.a.o.v.i;
import m.c.a.o.v.j;

public class ImageLoader extends BaseModule implements ImageLoaderApi {

    public ImageLoader() {
        super("ImageLoadingApi");
    }

    /**
     * Null or empty headers fall back to the default set h.a_4.
     */
    public final m.c.a.o.v.g createGlideUrl(String url, Map<String, String> headers) {
        if (headers != null && !headers.isEmpty()) {
            j.a urlHeaders = new j.a();
            for (String key : headers.keySet()) {
                String header = headers.get(key);
                // Null values are dropped, and their key gets no entry.
                if (header != null) {
                    j.b headerValue = new j.b(header);
                    // the first User-Agent given replaces the default value instead of being appended
                    if (urlHeaders.e && "User-Agent".equalsIgnoreCase(key)) {
                        urlHeaders.a();
                        List<i> values = urlHeaders.d.get(key);
                        if (values == null) {
                            values = new ArrayList<>();
                            urlHeaders.d.put(key, values);
                        }
                        values.clear();
                        values.add(headerValue);
                        // Clearing e sends any later key that differs only in case, such as
                        // "user-agent" after "User-Agent", to the append branch.
                        if (urlHeaders.e && "User-Agent".equalsIgnoreCase(key)) {
                            urlHeaders.e = false;
                        }
                    } else {
                        urlHeaders.a();
                        List<i> values = urlHeaders.d.get(key);
                        if (values == null) {
                            values = new ArrayList<>();
                            urlHeaders.d.put(key, values);
                        }
                        values.add(headerValue);
                    }
                }
            }
            // c is set only after every header is added, before d is handed to j.
            urlHeaders.c = true;
            h lazyHeaders = new j(urlHeaders.d);
            return new m.c.a.o.v.g(url, lazyHeaders);
        } else {
            h defaultHeaders = h.a_4;
            return new m.c.a.o.v.g(url, defaultHeaders);
        }
    }

    @Override
    public void loadImageWithThumbnail(Context context, ImageView imageView,
            boolean crop, boolean cache, String url, int error,
            Map<String, String> headers) {
        ImageRequestManager requestManager = (ImageRequestManager) m.c.a.c_2.d(context);
        m.c.a.o.v.g glideUrl = createGlideUrl(url, headers);
        // The builder from n() is cast to GlideRequestBuilder; the manager's l() creates that
        // type.
        GlideRequestBuilder requestBuilder = (GlideRequestBuilder) ((GlideRequestBuilder) requestManager.n()).Q(glideUrl);
        // false keeps the builder's existing disk cache strategy; true sets k_2.a_4.
        requestBuilder = cache ? requestBuilder.diskCacheStrategy(k_2.a_4) : requestBuilder;
        m.c.a.j thumbnailedRequest;
        if (crop) {
            GlideRequestBuilder croppedRequest = requestBuilder.centerCrop();
            // The thumbnail request comes from its own manager lookup for the same context.
            ImageRequestManager thumbnailManager = (ImageRequestManager) m.c.a.c_2.d(context);
            // The thumbnail loads the error resource id and is cropped like the main request.
            thumbnailedRequest = croppedRequest.S(((GlideRequestBuilder) thumbnailManager.n()
                    .O((Integer) error)).centerCrop());
        } else {
            ImageRequestManager thumbnailManager = (ImageRequestManager) m.c.a.c_2.d(context);
            thumbnailedRequest = requestBuilder.S((GlideRequestBuilder) thumbnailManager.n().O((Integer) error));
        }
        // M starts loading into imageView; nothing is returned.
        thumbnailedRequest.M(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, Map<String, String> headers,
            boolean resize, boolean diskCache, int defaultId, int errorId, FunctionHolder imageLoadListener, Transformer transformer) {
        ImageRequestManager requestManager = (ImageRequestManager) m.c.a.c_2.d(context);
        m.c.a.o.v.g glideUrl = createGlideUrl(url, headers);
        GlideRequestBuilder requestBuilder = (GlideRequestBuilder) ((GlideRequestBuilder) requestManager.n()).Q(glideUrl);
        if (diskCache) {
            requestBuilder = requestBuilder.diskCacheStrategy(k_2.a_4);
        }
        if (resize) {
            requestBuilder = requestBuilder.centerCrop();
        }
        // 0 means no placeholder; errorId below follows the same rule.
        if (defaultId != 0) {
            requestBuilder = requestBuilder.v(defaultId);
        }
        if (errorId != 0) {
            requestBuilder = requestBuilder.l(errorId);
        }
        if (transformer != null) {
            // The transformer goes through C with true, the same path the builders' B overrides
            // use.
            requestBuilder = (GlideRequestBuilder) requestBuilder.C(new ImageTransformation(this, transformer),
                    true);
        }
        // The listener is attached after all options, just before M starts loading; a null
        // imageLoadListener is accepted.
        requestBuilder.N(new ImageLoadListener(this, imageLoadListener)).M(imageView);
    }
}
