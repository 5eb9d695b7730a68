/*
 * Declares the repository contract for kid check-in: loading registrations, loading a kid's
 * registration state and submitting a profile form, each returning a Resource. A nested defaults
 * object holds helpers that need no repository instance. They load a kid's avatar, order filter
 * items, and wrap ProgramApi and RegistrationApi calls so that the current org id and session
 * access token are filled in by default.
 */
package app.daycare.repository

import android.widget.ImageView
import anc.feature.daycare.api.data.ProgramRegistration
import anc.feature.daycare.repository.service.resp.KidVO
import app.kiosk.filter.model.FilterItem
import app.kiosk.filter.sort.NameComparator
import app.kiosk.filter.sort.SelectedIdComparator
import app.daycare.checkin.sheet.RegistrationState
import app.daycare.kid.profile.edit.ProfileForm
import app.daycare.api.ProgramApi
import app.daycare.api.RegistrationApi
import app.user.auth.UserManager
import app.core.Resource
import app.core.getCurrentOrgId
import app.image.ImageLoader
import com.pelvivio.anetcheckin.R
import java.util.Date
import lib.core.module.registry.ModuleRegistry

interface KidCheckInRepository {
    object KidCheckInRepositoryDefaults {
        @JvmStatic
        fun showKidPhoto(imageView: ImageView, kidId: Long, square:Boolean){
            ImageLoader.loadCustomerAvatar(imageView.context, imageView, kidId, R.drawable.img_kids_default, square)
        }

        /**
         * Kotlin's sortedWith is stable, so items that the selected-id comparator ranks as equal
         * keep the case-insensitive name order from the first sort.
         */
        fun sortItems(items: List<FilterItem>, selectedId: Long): List<FilterItem> {
            return items
                    .sortedWith(NameComparator(String.CASE_INSENSITIVE_ORDER))
                    .sortedWith(SelectedIdComparator(selectedId))
        }

        /**
         * Default arguments are evaluated on each call, so org id and token reflect the session at
         * that moment, with an empty token when there is none. Page 1 with a page size of
         * Int.MAX_VALUE asks for all programs in one page, and the date defaults to null.
         */
        suspend fun getPrograms(
            api: ProgramApi,
            kidId: Long,
            firstName: String,
            lastName: String,
            orgId: String = getCurrentOrgId(),
            date: String? = null,
            page: Int = 1,
            pageSize: Int = Int.MAX_VALUE,
            accessToken: String = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).session?.user?.credential?.accessToken ?: ""
        ) = api.getPrograms(kidId, firstName, lastName, orgId, date, page, pageSize, accessToken)

        /**
         * Org id and token use the same per-call defaults as getPrograms.
         */
        suspend fun undoAction(
            api: RegistrationApi,
            daycareCustomerId: Long,
            registrationId: Long,
            orgId: String = getCurrentOrgId(),
            accessToken: String = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).session?.user?.credential?.accessToken ?: ""
        ) = api.undoAction(daycareCustomerId, registrationId, orgId, accessToken)
    }

    /**
     * Only kidId and date are required, and the other filters default to null.
     */
    suspend fun loadRegistrations(
        kidId: Long,
        query: String? = null,
        date: Date,
        centerId: String? = null,
        programId: String? = null
    ): Resource<List<ProgramRegistration>>
    suspend fun loadKidStatus(kid: KidVO, date: Date): Resource<RegistrationState>
    suspend fun submitProfile(kidId: Long, form: ProfileForm): Resource<Boolean>
}
