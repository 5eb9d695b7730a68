package run;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

/**
 * Plays the parts of the device that Robolectric leaves out, as the start command and the tests need them.
 */
public final class Device {

    /** The network comes up: every registered network callback hears onAvailable, as on a device. */
    public static void networkUp() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(1);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
    }

    /**
     * The device's clock shows the real time, as on a device: Robolectric's clock (which the framework's date helpers,
     * e.g. DateUtils.isToday, read) starts far in the past while the app's own code and the backend read the real time.
     */
    public static void realClock() {
        long now = System.currentTimeMillis();
        long shadowNow = org.robolectric.shadows.ShadowSystem.currentTimeMillis();
        if (now > shadowNow) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(now - shadowNow));
        }
    }
}
