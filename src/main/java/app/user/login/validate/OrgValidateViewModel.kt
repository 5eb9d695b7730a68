/*
 * Tracks the organization chosen for login. On creation it restores a stored organization into
 * both currentOrganization and selectedOrganization. Setting checkOrgTrigger then saves a new
 * choice and reports success or the repository's error through checkOrgResult.
 */
package app.user.login.validate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.core.Resource
import app.core.Status
import app.user.model.Trainer
import app.org.repository.getAppUserDao
import anc.feature.user.view.login2.LoginViewModel
import app.logging.api.LoggerFactory

internal class OrgValidateViewModel : ViewModel() {

    val orgRepository by lazy { getAppUserDao() }
    val resetResult = MutableLiveData<Boolean?>()
    val selectedOrganization = MutableLiveData<Trainer?>()
    var currentOrganization: Trainer? = null

    init {
        orgRepository.getOrganization()?.let { org ->
            currentOrganization = org
            LoggerFactory.getInstance().log(LoginViewModel::class.java, "restore organization(orgId=${org.id}, isTrainer=${org.trainer})")
            selectedOrganization.value = org
        }
    }

    val checkOrgTrigger = MutableLiveData<Trainer>()
    val checkOrgResult = checkOrgTrigger.switchMap { org ->
        liveData {
            // the same organization is already active, nothing to update
            if (currentOrganization?.id == org.id && currentOrganization?.trainer == org.trainer) {
                emit(Resource.success(null))
                return@liveData
            }

            val results = orgRepository.updateOrganization(org)
            if (results.status == Status.SUCCESS) {
                // currentOrganization changes only after a successful update, so a failed attempt
                // keeps the earlier value and the check can be retried.
                currentOrganization = org
                emit(Resource.success(null))
            } else emit(Resource.error(results.error!!))
        }
    }
}
