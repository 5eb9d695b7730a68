/*
 * Turns a selected calendar date into the list of programs for that day. Each new Calendar in
 * selectedDate is formatted as a yyyy-MM-dd string. switchMap then starts a fresh repository load
 * for that string and drops the previous one.
 */
package app.daycare.programs

import anc.feature.daycare.repository.service.resp.ProgramVO
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.core.Resource
import app.daycare.repository.ProgramRepository
import app.restclient.Timezone
import java.util.Calendar

class ProgramItemViewModel : ViewModel() {
  val repository: Lazy<ProgramRepository> = lazy(ProgramRepositoryFactory)
  val formatter: Lazy<Timezone> = lazy(FormatterFactory)

  val selectedDate = MutableLiveData<Calendar>()
  val dateText = MutableLiveData<String>()
  /**
   * Stays empty until selectedDate is first set, because map and switchMap only run on a value.
   */
  val programs: LiveData<Resource<List<ProgramVO>>>

  init {
    val dateTextLiveData = selectedDate.map {
      formatter.value.format(it.time, "yyyy-MM-dd")
    }

    programs = dateTextLiveData.switchMap {
      liveData {
        emit(repository.value.loadPrograms(it, null) as Resource<List<ProgramVO>>)
      }
    }
  }
}
