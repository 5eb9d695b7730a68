/*
 * A form view model that keeps an editable profile draft in profileState and submits it whenever
 * kidIdInput gets a new id. On submit it builds a repository from three API services and emits the
 * repository's result. setKidName writes the chosen option into addressCountry and derives its
 * code, list position and hasStateList. It then clears the state field through setReason. Options
 * come from the user manager, and getOptions throws when no session user exists.
 */
package app.daycare.kid.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.core.Resource
import app.daycare.api.KidProfileApi
import app.daycare.api.ReasonApi
import app.daycare.api.RegistrationApi
import app.daycare.repository.KidCheckInRepositoryImpl
import app.forms.FormHost
import app.restclient.ApiFactory
import app.user.auth.UserManager
import lib.core.module.registry.ModuleRegistry
import app.user.model.Country
import app.user.model.NameValue

class ProfileEditViewModel : FormHost() {

  @JvmField
  var profileDraft: ProfileForm? = null
  @JvmField
  val profileState = MutableLiveData<ProfileForm>(ProfileForm())
  @JvmField
  val kidIdInput = MutableLiveData<Long>()
  val profileSubmitResults: LiveData<Resource<Boolean>> =
      kidIdInput.switchMap {kidId ->
        liveData {
          // The draft is read at the moment kidIdInput changes, and `!!` throws if profileState
          // was set to null; it starts non-null.
          val draft = profileState.value!!
          val kidService = ApiFactory.fetch(RegistrationApi::class.java)
          val profileService = ApiFactory.fetch(KidProfileApi::class.java)
          val reasonService = ApiFactory.fetch(ReasonApi::class.java)
          // A fresh repository is built for each submission, so nothing is kept between submits.
          val repository = KidCheckInRepositoryImpl(kidService, profileService, reasonService)
          emit(repository.submitProfile(kidId, draft))
        }
      }

  @JvmField
  var hasStateList = false

  @JvmField
  var kidSelected = false

  fun getKidName(): String {
    return profileState.value?.addressCountry ?: ""
  }

  fun getOptions(): List<Country?> {
    // fails fast when no user is signed in
    (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getSession()?.user!!
    return (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getCountries()
  }

  fun findOption(name: String): Country? {
    return getOptions().find {it?.name == name}
  }

  fun getAvatarUrl(): String {
    return profileState.value?.phoneNumber ?: ""
  }

  fun getReasons(): List<NameValue?>? {
    // With no draft the index falls back to 0. A null result means the option is missing or has no
    // states.
    val country = getOptions()[profileState.value?.addressCountryPosition ?: 0]
    return if (country != null && country.states.isNotEmpty()) country.states else null
  }

  fun setKidName(value: String) {
    val draft = profileState.value
    // Re-entering the same name is a no-op, so the chosen state survives.
    if (draft != null && draft.addressCountry != value) {
      draft.addressCountry = value
      // The code comes from the first option with that name, or "" when none matches.
      draft.addressCountryCode = findOption(value)?.value ?: ""
      select(3)
      val options = getOptions()
      val country = options.findLast {it?.name == value}
      // With options [A, B, C] and value "B" the position is 1; an unknown name gives 0.
      draft.addressCountryPosition = if (country != null) options.indexOf(country) else 0
      // The state is picked from a list only for a non-empty name whose option has states.
      hasStateList = value.isNotEmpty() && getReasons() != null
      select(5)
      draft.addressStatePosition = 0
      select(32)
      // This must follow the addressCountry update because setReason looks options up through
      // getKidName.
      setReason("")
      select(33)
      select(36)
      kidSelected = true
      select(35)
    }
  }

  fun setReason(value: String) {
    val draft = profileState.value
    if (draft != null) {
      draft.setAddressState(value)
      draft.addressStateCode =
          findOption(getKidName())?.states?.find {(it == null && value.isEmpty()) || it?.name == value}?.value ?: ""
      select(4)
    }
  }
}
