/*
 * Exposes the user's sites as LiveData that reloads each time refreshTrigger receives a value,
 * creating the repository on first use.
 */
package app.setting.listener

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import anc.feature.user.repository.service.resp.RespSite
import app.core.Resource
import app.org.repository.getUserRepository

class SettingSiteViewModel : ViewModel() {
    private val repository by lazy { getUserRepository() }
    val refreshTrigger = MutableLiveData<Void>()
    /**
     * switchMap replaces the previous source on every trigger, so observers see only the latest
     * load, and nothing is emitted before the first trigger.
     */
    val userSitesResults: LiveData<Resource<List<RespSite>>> = refreshTrigger.switchMap {
        liveData { emit(repository.loadSites() as Resource<List<RespSite>>) }
    }
}
