/*
 * One Robolectric test loads an image through the ImageLoaderApi registered as ImageLoadingApi,
 * from a URL that cannot answer. It waits until the error callback wrapped in FunctionHolder has
 * run, and checks that Glide.with hands out this package's ImageRequestManager.
 */
package glide.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.image.FunctionHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.pelvivio.anetcheckin.R;

import imageloader.api.ImageLoaderApi;

import kotlin.Unit;

import lib.core.module.registry.ModuleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** J38: the registered image loader runs Glide through the app's request manager and reports a failed load. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest {

    @Test
    public void aFailedLoadReachesTheErrorCallback() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ImageLoaderApi loader = (ImageLoaderApi) ModuleRegistry.INSTANCE.getAppModule().getApi("ImageLoadingApi");
        // The request must go through the app's own request manager, so Glide.with has to return
        // that type.
        assertTrue(Glide.with(context) instanceof ImageRequestManager);

        ImageView imageView = new ImageView(context);
        // Glide starts a load once the target's size is known.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(48, 48));
        List<Object> failures = new ArrayList<>();
        // Nothing listens on port 9, so the load fails.
        loader.loadImage(context, imageView, "http://127.0.0.1:9/avatar", Collections.singletonMap("Accept", "image/*"),
                false, false, R.drawable.ui_check_mark, R.drawable.ui_next,
                new FunctionHolder(error -> {
                    failures.add(error);
                    return Unit.INSTANCE;
                }), null);
        // Tries up to 200 times, 25 ms apart, about 5 s in all. Each pass runs the main looper so
        // Glide's posted callbacks can run, and the loop stops as soon as a failure is recorded.
        for (int i = 0; i < 200 && failures.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Exactly one failure: the callback must not run twice for the same load.
        assertEquals(1, failures.size());
        assertTrue(failures.get(0) instanceof GlideException);
        // The view is not left without a drawable after the failure.
        assertTrue(imageView.getDrawable() != null);
    }
}
