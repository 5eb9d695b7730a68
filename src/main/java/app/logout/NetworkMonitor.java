/*
 * Holds shared static state for network tracking: a log tag, a slot for a network callback and a
 * Boolean LiveData that NetworkStateCallback posts to.
 */
package app.logout;

import android.net.ConnectivityManager;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

public final class NetworkMonitor {

    public static final NetworkMonitor INSTANCE = null;

    public static String tag = "c";

    public static ConnectivityManager.NetworkCallback networkCallback;

    public static final MutableLiveData<Boolean> networkState = new MutableLiveData<>();

    /**
     * The same object as networkState, exposed read-only for observers.
     */
    public static final LiveData<Boolean> networkStateLiveData = NetworkMonitor.networkState;
}
