/*
 * Opens the current organization's admin login page through an ACTION_VIEW intent and then clears
 * the given input view. Implementing () -> Unit lets it be passed wherever a no-argument callback
 * is expected.
 */
package app.login.error

import android.content.Context
import android.content.Intent
import android.net.Uri
import anc.foundation.resources.widget.view.InputView
import app.core.getCurrentOrgId
import app.core.getRegionPrefix
import app.restclient.ApiFactory
import app.user.auth.UserManager
import lib.core.module.registry.ModuleRegistry

class AdminLoginAction(private val context: Context, private val inputView: InputView) : () -> Unit {
    override fun invoke() {

        // Throws if there is no trainer, or if the registry entry is not a UserManager.
        val user = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getTrainer()!!

        val userId = user.id

        val region = getRegionPrefix(userId!!)

        val serverUrl = ApiFactory.client().getBaseUrl("app_anc_server", region)

        val orgId = getCurrentOrgId()

        // With base URL S and org id 42, this yields "S/42/servlet/adminlogin.sdi".
        val adminLoginUrl = "$serverUrl/$orgId/servlet/adminlogin.sdi"

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(adminLoginUrl))

        context.startActivity(intent)

        // Runs only if startActivity returned without throwing.
        inputView.setText("")
    }
}
