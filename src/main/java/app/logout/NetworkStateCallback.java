package app.logout;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import o.q.b.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    @Override
    public void onAvailable(Network network) {
        Intrinsics.e(network, "network");
        super.onAvailable(network);
        Log.d(NetworkMonitor.tag, "Network onAvailable.");
        // Available posts true; lost and unavailable both post false, so observers cannot tell
        // those two apart.
        NetworkMonitor.networkState.j(true);
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.e(network, "network");
        super.onLost(network);
        Log.d(NetworkMonitor.tag, "Network onLost.");
        NetworkMonitor.networkState.j(false);
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        Log.d(NetworkMonitor.tag, "Network onUnavailable.");
        NetworkMonitor.networkState.j(false);
    }
}
