package app.logout

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.module.ModuleRegistry
import app.user.auth.UserFeatureApi
import logging.Logger

class LogoutMessageReceiver: BroadcastReceiver() {

    /**
     * Throws if ModuleRegistry has no instance or the module under MODULE_NAME_USER is not a
     * UserFeatureApi.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        Logger.getLogger().tag(LogoutMessageReceiver::class.java).info("onReceive LogoutMessageReceiver.")
        (ModuleRegistry.instance!!.getModule(MODULE_NAME_USER) as UserFeatureApi).initialize(null)
    }

    companion object {
        const val MODULE_NAME_USER = "UserFeatureApi"
    }
}
