/*
 * Keeps a multi-select facility filter for one center and loads that center's facilities. Setting
 * facilityIdInput to a center id reuses cachedResult when its key matches that id. Otherwise the
 * selection resets to ALL_FACILITIES, loading is raised, and the list is fetched. setItems reduces
 * a null or empty list, or any list containing ALL_FACILITIES, to defaultOptions. It refreshes the
 * title and calls onSelectionChanged only when the selection actually changes.
 */
package app.daycare.kiosk.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.daycare.api.KioskApi
import app.daycare.repository.KioskRepository
import app.daycare.repository.KioskRepositoryImpl
import app.dialog.ListConsumer
import app.kiosk.filter.model.FacilityItem
import app.kiosk.filter.model.FilterItem
import app.livedata.ValueLiveData
import app.restclient.ApiFactory
import app.state.StateViewModel

class FacilityFilterViewModel : StateViewModel(), ListConsumer<FilterItem> {

  @JvmField var onSelectionChanged: ((List<FilterItem>) -> Unit)? = null
  val facilityRepository: KioskRepository
  @JvmField val defaultOptions = listOf(FacilityItem.ALL_FACILITIES)
  @JvmField var selectedFacilities: List<FilterItem> = defaultOptions
  @JvmField val title: ValueLiveData<String>
  @JvmField val facilityIdInput = MutableLiveData<Long>()
  /**
   * The cache is keyed by center id, so a stored list for center 5 is never served for center 6.
   */
  @JvmField var cachedResult: Pair<Long, List<FilterItem>>? = null
  @JvmField val loadFacilityList =
      facilityIdInput.switchMap {centerId ->
        cachedResult?.takeIf {it.first == centerId}?.let {(_, value) -> ValueLiveData(value)}
            ?: run {
              loading.value = true
              // The selection resets before the fetch, which notifies listeners if a narrower
              // selection was active.
              setItems(defaultOptions)
              liveData {
                emit(loadFacilities(centerId))
                loading.value = false
              }
            }
      }

  suspend fun loadFacilities(centerId: Long): List<FilterItem>? {
    val response = facilityRepository.loadKioskFacilities(centerId)
    response.onSuccess(FacilityListMapper(this, centerId))
    response.onError(FacilityErrorHandler(this))
    // The result is non-null only if a handler stored a cache entry for this same center.
    return cachedResult?.takeIf {it.first == centerId}?.second
  }

  init {
    val facilityApi = ApiFactory.fetch(KioskApi::class.java)
    facilityRepository = KioskRepositoryImpl(facilityApi)
    // This runs after selectedFacilities is initialized, so the first title is ALL_FACILITIES'
    // title.
    title = ValueLiveData(buildTitle())
  }

  override fun setItems(items: List<FilterItem>?) {
    // For example, [A, ALL_FACILITIES] becomes defaultOptions. This keeps ALL_FACILITIES only ever
    // as the sole element.
    val facilities = if (items.isNullOrEmpty() || items.contains(FacilityItem.ALL_FACILITIES)) defaultOptions else items
    // The comparison is list equality, so an equal list with the same items does not notify again.
    if (selectedFacilities != facilities) {
      selectedFacilities = facilities
      title.setValue(buildTitle())
      onSelectionChanged?.invoke(selectedFacilities)
    }
  }

  // null stands for "all facilities"
  fun selectedFilter(): List<FilterItem>? {
    val selected = selectedFacilities
    // Checking the last element is enough because ALL_FACILITIES only appears alone.
    return if (selected.last() == FacilityItem.ALL_FACILITIES) null
    else selectedFacilities
  }

  fun buildTitle(): String {
    val selected = selectedFacilities
    // Three selected items give "3 facilities selected"; a single item gives its own title.
    return if (selected.size > 1) selected.size.toString() + " facilities selected"
    else selected.last().title
  }
}
