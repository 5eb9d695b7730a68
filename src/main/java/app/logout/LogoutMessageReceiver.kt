package app.logout

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.user.auth.UserManager
import lib.core.logger.TimberLogger
import lib.core.module.registry.ModuleRegistry

class LogoutMessageReceiver: BroadcastReceiver() {

    /**
     * Throws if ModuleRegistry has no app module or the module under MODULE_NAME_USER is not a
     * UserManager.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        TimberLogger.forClass(LogoutMessageReceiver::class.java).info("onReceive LogoutMessageReceiver.")
        (ModuleRegistry.appModule.getApi(MODULE_NAME_USER) as UserManager).initialize(null)
    }

    companion object {
        const val MODULE_NAME_USER = "UserFeatureApi"
    }
}
