/*
 * Sets up process-wide crash capture and two listeners that live as long as the application: a
 * logout broadcast receiver and a network state callback. Crash capture starts in
 * attachBaseContext, so it is in place before onCreate runs. onCreate registers the receiver and a
 * NetworkStateCallback that it stores in NetworkMonitor.networkCallback. onTerminate unregisters
 * both through the same references, so that field must still hold the registered callback at that
 * point. Android calls onTerminate only in emulated processes, so on real devices both
 * registrations last until the process dies.
 */
package app.core

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import app.logout.LogoutMessageReceiver
import app.logout.NetworkMonitor
import app.logout.NetworkStateCallback
import com.pelvivio.anetcheckin.R
import xcrash.XCrash

abstract class BaseApplication : Application() {

    /**
     * One instance is held for the whole process so that onTerminate unregisters the same object
     * that onCreate registered.
     */
    private val logoutReceiver = LogoutMessageReceiver()

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // This must run after super.attachBaseContext, because getString and filesDir need the
        // base context, and calling them earlier would fail.
        initXCrash()

    }

    private fun initXCrash() {
        // Java, native and ANR logs are each capped at five files under filesDir/tombstones. The
        // rethrow flags pass each crash on after it is logged, so the process still ends as it
        // would without xCrash.
        val versionName = getString(R.string.app_version)

        // XCrash.init runs at most once per process; it falls back to the package info, then
        // "unknown", for an empty version, and keeps the ANR handler to the main process. Java,
        // native and ANR handlers get the same version and log directory.
        XCrash.init(
            this,
            XCrash.InitParameters()
                .setAppVersion(versionName)
                .setLogDir(filesDir.toString() + "/tombstones")
                .setJavaLogCountMax(5)
                .setNativeLogCountMax(5)
                .setAnrLogCountMax(5)
                .setPlaceholderCountMax(0)
                .setPlaceholderSizeKb(128)
                .setLogFileMaintainDelayMs(1200)
                .setJavaRethrow(true)
                .setJavaLogcatSystemLines(50)
                .setJavaLogcatEventsLines(50)
                .setJavaLogcatMainLines(200)
                .setJavaDumpFds(true)
                .setJavaDumpNetworkInfo(true)
                .setJavaDumpAllThreads(true)
                .setJavaDumpAllThreadsCountMax(0)
                .setNativeRethrow(true)
                .setNativeLogcatSystemLines(50)
                .setNativeLogcatEventsLines(50)
                .setNativeLogcatMainLines(200)
                .setNativeDumpElfHash(true)
                .setNativeDumpMap(true)
                .setNativeDumpFds(true)
                .setNativeDumpNetwork(true)
                .setNativeDumpAllThreads(true)
                .setNativeDumpAllThreadsCountMax(10)
                .setAnrRethrow(true)
                .setAnrCheckProcessState(true)
                .setAnrLogcatSystemLines(50)
                .setAnrLogcatEventsLines(50)
                .setAnrLogcatMainLines(200)
                .setAnrDumpFds(true)
                .setAnrDumpNetwork(true)
        )
    }

    override fun onCreate() {
        super.onCreate()
        // The filter matches only the "action_logout" action, so the receiver gets no other
        // broadcasts.
        val intentFilter = IntentFilter("action_logout").apply {
            addAction("action_logout")
        }
        // Because the receiver is not exported, broadcasts from other apps cannot reach it.
        // ContextCompat applies this flag in a way that also works on older API levels.
        ContextCompat.registerReceiver(this, logoutReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        NetworkMonitor.INSTANCE.apply {

            // Transports on one request are combined as alternatives, so a network matches if it
            // has any one of them. For example, both a Wi-Fi network and a VPN trigger the
            // callback.
            val networkRequest = NetworkRequest.Builder().apply {
                // Add transport type if needed like Wi-Fi, cellular, or VPN
                addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)

            }.build()

            // The callback is stored in this shared field before it is registered, because
            // onTerminate reads the same field to unregister it. If the field were replaced in
            // between, the registered callback could not be removed.
            NetworkMonitor.networkCallback = NetworkStateCallback()

            // Access the connectivity service
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Register the network callback
            connectivityManager.registerNetworkCallback(
                networkRequest, NetworkMonitor.networkCallback
            )

        }
    }

    override fun onTerminate() {
        // Cleanup runs before super.onTerminate and in the reverse order of registration in
        // onCreate.
        unregisterReceiver(logoutReceiver)

        //unregister NetworkMonitor
        NetworkMonitor.INSTANCE.apply {

            // Access the connectivity service
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // unregister the network callback
            connectivityManager.unregisterNetworkCallback(NetworkMonitor.networkCallback)

        }
        super.onTerminate()
    }
}
