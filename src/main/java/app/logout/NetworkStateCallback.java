/*
 * Turns connectivity callbacks into true or false posts on NetworkMonitor's shared LiveData and
 * logs each one under that class's tag.
 */
package app.logout;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        Log.d(NetworkMonitor.tag, "Network onAvailable.");
        // postValue can be called from any thread; several posts made before the main thread runs
        // reach observers as the last one.
        NetworkMonitor.networkState.postValue(true);
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        Log.d(NetworkMonitor.tag, "Network onLost.");
        NetworkMonitor.networkState.postValue(false);
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        Log.d(NetworkMonitor.tag, "Network onUnavailable.");
        // No network found is reported the same way as a lost network.
        NetworkMonitor.networkState.postValue(false);
    }
}
