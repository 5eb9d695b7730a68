/*
 * Exposes the settings menu items. Each value set on trigger reruns loadItems on the repository
 * and emits its result, and the repository is created on first load.
 */
package app.settings.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.org.repository.getUserSettings

class SettingMenuViewModel : ViewModel() {

    private val repository = lazy {
        getUserSettings()
    }

    private val trigger = MutableLiveData<Nothing?>()
    val settingsResults = trigger.switchMap {
        liveData {
            emit(repository.value.loadItems())
        }
    }
}
