/*
 * Forwards a failed image load's GlideException to an optional callback and leaves all other
 * handling to Glide.
 */
package glide.ext;

import android.graphics.drawable.Drawable;

import app.image.FunctionHolder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener<Drawable> {
    public final FunctionHolder callback;

    public ImageLoadListener(ImageLoader loader, FunctionHolder callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
        boolean isFirstResource) {
        // A null callback makes failures a no-op.
        if (callback != null)
            callback.block.invoke(e);
        // Returning false lets Glide go on with its normal failure handling, such as showing the
        // error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
        DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the drawable on the target as usual.
        return false;
    }
}
