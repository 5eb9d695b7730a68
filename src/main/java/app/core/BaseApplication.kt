package app.core

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Process
import android.text.TextUtils
import app.logout.LogoutReceiver
import app.logout.NetworkMonitor
import app.logout.NetworkStateCallback
import com.pelvivio.anetcheckin.R
import u.h
import u.i
import u.j
import xcrash.NativeHandler
import java.util.LinkedList

abstract class BaseApplication : Application() {

    private val logoutReceiver = LogoutReceiver()

    /**
     * Runs before onCreate, so initXCrash finishes before the receiver and network setup there.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Placed after super.attachBaseContext because getString needs the base context.
        initXCrash()

    }

    private fun initXCrash() {
        val versionName = getString(R.string.app_version)

        // The lock on j's class and the j.a flag let this body run at most once per process.
        synchronized(j::class.java) {
            if (j.a) {
                return
            }

            j.a = true
            // Falls back to this when applicationContext is null.
            val ctx = applicationContext ?: this@BaseApplication
            val ctxPackageName = ctx.packageName
            j.b = ctxPackageName
            if (TextUtils.isEmpty(ctxPackageName)) {
                j.b = "unknown"
            }
            var versionName1 = versionName
            // Version comes from the app_version string, then from package info, then "unknown";
            // any lookup exception counts as missing.
            if (TextUtils.isEmpty(versionName1)) {
                try {
                    versionName1 = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
                } catch (e: Exception) {
                    versionName1 = null
                }
                if (TextUtils.isEmpty(versionName1)) {
                    versionName1 = "unknown"
                }
            }
            j.d = ctx.applicationInfo.nativeLibraryDir
            var log_dir: String? = null

            if (TextUtils.isEmpty(log_dir)) {
                log_dir = ctx.filesDir.toString() + "/tombstones"
            }
            val currPid = Process.myPid()
            val currProcName = i.m(ctx, currPid)
            // True only when this process name equals the package name; an empty name counts as
            // not main.
            val mainProc = !TextUtils.isEmpty(currProcName) && currProcName == ctxPackageName
            u.e.a.g(log_dir, 5, 5, 5, 0, 128, 1200)

            if (ctx is Application) {
                val activityMonitor = u.b.a
                activityMonitor.b = LinkedList()
                ctx.registerActivityLifecycleCallbacks(u.a(activityMonitor))
            }

            // Both handlers get the same package name, version and log directory.
            h.a_4.d(
                currPid,
                currProcName,
                j.b,
                versionName1,
                log_dir,
                true,
                50,
                50,
                200,
                true,
                true,
                true,
                0,
                null,
                null
            )

            //init native crash
            NativeHandler.a.a(
                ctx, null,
                j.b,
                versionName1,
                log_dir,
                true,
                true,
                50,
                50,
                200,
                true,
                true,
                true,
                true,
                true,
                10,
                null,
                null,
                mainProc,
                true,
                true,
                50,
                50,
                200,
                true,
                true,
                null
            )

            // Called last, after both handlers are set up, still under the lock.
            u.e.a.h()
        }

    }

    override fun onCreate() {
        super.onCreate()
        val intentFilter = IntentFilter("action_logout").apply {
            addAction("action_logout")
        }
        registerReceiver(logoutReceiver, intentFilter)

        NetworkMonitor.apply {

            // A request with several transports matches a network that has any one of them.
            val networkRequest = NetworkRequest.Builder().apply {
                // Add transport type if needed like Wi-Fi, cellular, or VPN
                addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)

            }.build()

            // Kept on NetworkMonitor so onTerminate unregisters the same instance; unregistering
            // needs the registered object.
            NetworkMonitor.mConnectivityCallback = NetworkStateCallback()

            // Access the connectivity service
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Register the network callback
            connectivityManager.registerNetworkCallback(
                networkRequest, NetworkMonitor.mConnectivityCallback
            )

        }
    }

    override fun onTerminate() {
        unregisterReceiver(logoutReceiver)

        //unregister NetworkMonitor
        NetworkMonitor.apply {

            // Access the connectivity service
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // unregister the network callback
            connectivityManager.unregisterNetworkCallback(NetworkMonitor.mConnectivityCallback)

        }
        super.onTerminate()
    }
}
