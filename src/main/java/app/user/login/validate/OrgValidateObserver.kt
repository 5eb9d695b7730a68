/*
 * Reacts to a Boolean reset signal from the organization validation screen. On true it clears the
 * input, forgets the current organization and cached users, lowers the reset flag, starts sign-in
 * again and closes the hosting activity. False does nothing.
 */
package app.user.login.validate

import androidx.lifecycle.Observer
import anc.feature.user.view.login.validate.OrgValidateFragment
import app.org.repository.UserRepositoryImpl
import app.org.repository.getUserRepository
import app.user.auth.UserManager
import lib.core.module.registry.ModuleRegistry

internal class OrgValidateObserver(private val fragment: OrgValidateFragment) :
    Observer<Boolean> {

    override fun onChanged(reset: Boolean) {
        if (reset) {
            fragment.binding!!.inputView.setText(null)

            // clear old data
            fragment.orgValidateViewModel.apply {
                currentOrganization = null
                orgRepository.clearCache()
            }
            (getUserRepository() as UserRepositoryImpl).cache.remove("users")
            fragment.loginViewModel.resetEvent.value = false

            fragment.activity?.let { activityContext ->
                val userManager = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
                userManager.signIn(activityContext)
            }
            // finish runs after signIn, so sign-in starts from a live activity. Both steps are
            // skipped when the fragment has no activity.
            fragment.activity?.finish()
        }
    }
}
