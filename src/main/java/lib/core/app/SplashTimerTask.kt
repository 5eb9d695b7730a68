/*
 * Runs once as the splash timer's task and hands over to the dashboard.
 */
package lib.core.app

import android.app.Activity
import app.feature.ActivityFeature
import lib.core.module.registry.ModuleRegistry

/**
 * Leaves the splash screen: asks the dashboard feature to start, then closes the splash.
 */
class SplashTimerTask(private val activity: Activity) : Runnable {

    override fun run() {
        (ModuleRegistry.appModule.getApi("DashboardFeatureApi") as ActivityFeature).startDashboard(activity)
        // Finishing after the start keeps the splash screen off the back stack.
        activity.finish()
    }
}
