/*
 * Loads daycare program settings on demand and checks whether the signed-in user has the options
 * the programs screen needs. Each emission of trigger makes switchMap start a new settings load,
 * and its result, or null, goes to settings.
 */
package app.daycare.programs

import anc.feature.daycare.repository.domain.kiosk.RespProgramSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.livedata.EmptyLiveData
import lib.core.module.registry.ModuleRegistry
import app.daycare.repository.ProgramRepository
import app.user.auth.UserManager
import java.text.SimpleDateFormat
import java.util.Calendar

class ProgramsViewModel : ViewModel() {
  val repository: Lazy<ProgramRepository> = lazy(ProgramRepositoryFactory)

  val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
  /**
   * Starts at the current date and time.
   */
  val calendar = MutableLiveData<Calendar>(Calendar.getInstance())
  val trigger = EmptyLiveData()
  val settings: LiveData<RespProgramSettings?>

  init {
    settings = trigger.switchMap {
      liveData {
        // Stays null unless the resource delivers settings
        var programSettings: RespProgramSettings? = null
        repository.value.loadProgramSettings().onSuccess { programSettings = it }
        emit(programSettings)
      }
    }
  }

  fun hasRequiredFeatures(): Boolean {
    val userManager = ModuleRegistry.appModule.getApi(
      "UserFeatureApi"
    ) as UserManager
    val result = userManager.getSession()

    // This is false when there is no session or no user. Otherwise it is true only when the
    // customers, daycareMultiSite and daycareSessions options are all set.
    val discovery = result?.let {
      it.user?.let { user ->
        user.option.customers && user.option.daycareMultiSite && user.option.daycareSessions
      }
    } ?: false

    return discovery
  }

}
