/*
 * On every click, passes the dashboard activity to UserManager.initialize, whatever view was
 * clicked.
 */
package app.dashboard2

import android.view.View
import anc.dashboard.view.dashboard.DashboardActivity
import lib.core.module.registry.ModuleRegistry
import app.user.auth.UserManager

class DashboardMenuClickListener(val activity: DashboardActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).initialize(
            activity
        )
    }
}
