/*
 * Declares the two loading calls an image module provides; each takes the target ImageView, the
 * url and the headers sent with the request.
 */
package imageloader.api;

import android.content.Context;
import android.widget.ImageView;

import java.util.Map;

import app.image.FunctionHolder;

/**
 * The image loading module registered as "ImageLoadingApi": loads a url with request headers into
 * an ImageView.
 */
public interface ImageLoaderApi {
    void loadImageWithThumbnail(Context context, ImageView imageView, boolean crop, boolean cache,
            String url, int error, Map<String, String> headers);

    void loadImage(Context context, ImageView imageView, String url, Map<String, String> headers,
            boolean resize, boolean diskCache, int defaultId, int errorId,
            FunctionHolder imageLoadListener, Transformer transformer);
}
