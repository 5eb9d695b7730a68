/*
 * Exposes two LiveData streams for choosing a site: a site list loaded once when siteResult first
 * becomes active, and an organization-modules result rebuilt each time organizationTrigger is set.
 * Modules are loaded only after a session refresh that did not report ERROR.
 */
package anc.feature.user.view.login.site

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.core.Resource
import app.core.Status
import anc.feature.user.api.data.OrgModule
import app.org.repository.getAppUserDao
import app.org.repository.getUserRepository
import anc.feature.user.repository.service.resp.RespSite

class ChooseSiteActViewModel : ViewModel() {

    val userRepository by lazy { getUserRepository() }
    private val siteRepository by lazy { getAppUserDao() }

    val siteResult = liveData<Resource<List<RespSite>>> {
        val results = userRepository.loadSites()
        emit(results)
    }

    val organizationTrigger = MutableLiveData<Void?>()
    val organizationModulesResults = organizationTrigger.switchMap {
        liveData<Resource<List<OrgModule>?>> {
            @Suppress("UNCHECKED_CAST")
            var results: Resource<List<OrgModule>?> = siteRepository.refreshSession() as Resource<List<OrgModule>?>
            // A failed refresh is emitted unchanged, so observers get the refresh error instead of
            // a module list.
            if (results.status != Status.ERROR) results = siteRepository.loadOrgModules()
            emit(results)
        }
    }
}
