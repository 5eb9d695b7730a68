package app.user.login.validate

import androidx.lifecycle.Observer
import anc.feature.user.api.UserFeatureApi
import anc.feature.user.repository.UserRepositoryImpl
import anc.feature.user.repository.getUserRepository
import platform.framework.module.registry.ModuleRegistry

internal class OrgValidateObserver(private val fragment: OrgValidateFragment) :
    Observer<Boolean> {

    override fun onChanged(reset: Boolean) {
        if (reset) {
            fragment.viewBinding.inputView.setText(null)

            // clear old data
            fragment.viewModel.apply {
                currentOrganization = null
                orgRepository.clearCache()
            }
            (getUserRepository() as UserRepositoryImpl).cache.remove("users")
            // Setting false consumes the reset, so a later observer sees no pending reset.
            fragment.sharedViewModel.resetEvent.value = false

            fragment.activity?.let { activityContext ->
                val userManager = ModuleRegistry.get("UserFeatureApi") as UserFeatureApi
                userManager.signIn(activityContext)
            }
            // Sign-in starts from this activity before it is finished.
            fragment.activity?.finish()
        }
    }
}
