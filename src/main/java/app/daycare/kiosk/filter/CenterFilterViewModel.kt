/*
 * Holds the kiosk center filter selection and the list of centers to choose from. Construction
 * reads the signed-in user's center, which becomes the initial selection, or ALL_CENTERS when
 * there is none. Firing loadTrigger yields the centers field if already set, otherwise it fetches
 * through the repository while loading is raised. fetchCenters hands this object to the success
 * and error handlers, then returns centers as they left it. setValue changes selectedItem only for
 * a different id and then notifies onSelectionChanged.
 */
package app.daycare.kiosk.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.daycare.api.KioskApi
import app.daycare.repository.KioskRepository
import app.daycare.repository.KioskRepositoryImpl
import app.dialog.ValueHolder
import app.kiosk.filter.model.CenterItem
import app.kiosk.filter.model.FilterItem
import app.livedata.EmptyLiveData
import app.livedata.ValueLiveData
import app.restclient.ApiFactory
import lib.core.module.registry.ModuleRegistry
import app.state.StateViewModel
import app.user.auth.UserManager
import app.user.model.Center

class CenterFilterViewModel : StateViewModel(), ValueHolder<FilterItem> {

  @JvmField var onSelectionChanged: ((FilterItem) -> Unit)? = null
  val centerRepository: KioskRepository
  @JvmField val hasNoCenter: ValueLiveData<Boolean>
  @JvmField val selectedItem: MutableLiveData<FilterItem>
  @JvmField val title: LiveData<String>
  val userCenter: Center?
  @JvmField val loadTrigger: EmptyLiveData
  @JvmField var centers: List<FilterItem>? = null
  @JvmField val loadCenter: LiveData<List<FilterItem>?>

  init {
    val centerApi = ApiFactory.fetch(KioskApi::class.java)
    centerRepository = KioskRepositoryImpl(centerApi)
    val session = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getSession()
    userCenter = session?.user?.organization?.site?.center
    hasNoCenter = ValueLiveData(userCenter == null)
    selectedItem =
        MutableLiveData<FilterItem>().apply {
          // A user center with id 7 starts the selection as CenterItem(7, name); without a center
          // it starts as ALL_CENTERS.
          value = if (userCenter == null) CenterItem.ALL_CENTERS else CenterItem(userCenter.centerId, userCenter.name)
        }
    // The title follows every selection change.
    title = selectedItem.switchMap {ValueLiveData(it.title)}
    loadTrigger = EmptyLiveData()
    // cached centers are reused, otherwise they are fetched once
    loadCenter =
        loadTrigger.switchMap {
          centers?.let {ValueLiveData(it)} ?: run {
            // Loading is raised before the coroutine starts and cleared only after the fetched
            // list is emitted.
            loading.value = true
            liveData {
              emit(fetchCenters())
              loading.value = false
            }
          }
        }
  }

  suspend fun fetchCenters(): List<FilterItem>? {
    val response = centerRepository.loadKioskCenters()
    response.onSuccess(CenterListMapper(this))
    response.onError(CenterErrorHandler(this))
    // This returns whatever centers holds after the handlers run, which is null if neither set it.
    return centers
  }

  /**
   * This is never null because currentItem falls back to ALL_CENTERS.
   */
  override fun getValue(): FilterItem = currentItem()

  override fun setValue(item: FilterItem) {
    // Items are compared by id, so picking the current center again neither updates nor notifies.
    if (item.id != currentItem().id) {
      selectedItem.value = item
      onSelectionChanged?.invoke(item)
    }
  }

  fun currentItem(): FilterItem {
    return selectedItem.value ?: CenterItem.ALL_CENTERS
  }
}
