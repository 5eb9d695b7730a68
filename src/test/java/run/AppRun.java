/*
 * Runs the app the way a device would, with native graphics. It starts the backend and the splash,
 * advances the main looper in 100 ms steps, and builds each activity the app starts. At the end it
 * prints the texts and writes a PNG of whichever activity was built last. Earlier activities are
 * not paused or destroyed by this code.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pelvivio.anetcheckin.SplashActivity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): plays the device. With the backend replacement listening on
 * backend.port (default 18080), it launches the launcher activity, lets the
 * main looper run for run.seconds (default 5) seconds as a device would, follows every activity
 * the app starts, then prints the texts on the screen and saves a screenshot to run.screenshot.
 * Not a test: surefire runs it only when asked for by name (-Dtest=AppRun).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        // The returned server is not used further; the call matters because it starts or resets
        // the backend.
        BackendServer backend = Backend.fresh();
        Device.networkUp();
        Device.realClock();
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("== " + current.getClass().getName());
        // Ten 100 ms steps per second, so the default of 5 seconds makes 50 steps.
        long steps = Long.getLong("run.seconds", 5L) * 10;
        for (long i = 0; i < steps; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } catch (RuntimeException e) {
                System.out.println("!! the app threw: " + e);
                break;
            }
            // At most one started activity is followed per step, read from the application's
            // shadow, where the app's activity starts are recorded.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Starts without a component, such as implicit intents, are skipped.
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(cls, next).setup().get();
                System.out.println("== " + cls.getName());
            }
        }
        View root = current.getWindow().getDecorView();
        System.out.println("Texts on screen of " + current.getClass().getSimpleName() + ":");
        for (String text : ScreenTexts.of(root)) {
            System.out.println("  " + text);
        }
        // Width and height are at least 1, because a bitmap cannot be created with size zero if
        // the decor view was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String path = System.getProperty("run.screenshot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + path);
    }
}
