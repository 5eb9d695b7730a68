/*
 * Loads and submits kid check-in data by calling the registration, profile and reason services
 * through TokenAwareClient, passing the current org id and the session access token from the
 * module registry. loadKidStatus first checks that the session has an organization with a site. It
 * then runs the profile, registration and absent-reason loads concurrently, and
 * assembleProgramRegistration merges them into one RegistrationState resource. loadRegistrations
 * picks the by-center or by-date program endpoint depending on whether the site has a center.
 * Private loaders log exceptions and turn them into null, while public methods turn them into
 * Resource errors.
 */
package app.daycare.repository

import anc.foundation.restclient.Resp
import anc.feature.daycare.api.data.ProgramRegistration
import anc.feature.daycare.repository.service.request.ProfileAddressRequest
import anc.feature.daycare.repository.service.request.SubmitProfileRequest
import anc.feature.daycare.repository.service.resp.KidVO
import anc.feature.daycare.repository.service.resp.RespProfile
import app.core.Resource
import app.core.getCurrentOrgId
import app.daycare.api.KidProfileApi
import app.daycare.api.ReasonApi
import app.daycare.api.RegistrationApi
import app.daycare.checkin.sheet.RegistrationState
import app.daycare.kid.profile.edit.ProfileForm
import app.error.ApiException
import app.error.ErrorInfo
import app.error.ResourceErrorInfo
import app.restclient.TokenAwareClient
import app.restclient.Timezone
import app.user.auth.UserManager
import com.pelvivio.anetcheckin.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import anc.feature.daycare.repository.service.resp.RespReason
import lib.core.logger.TimberLogger
import lib.core.module.registry.ModuleRegistry
import java.util.Date
import kotlin.jvm.internal.Ref

/** Repository for Kid Check-In Data */
class KidCheckInRepositoryImpl(
    private val kidService: RegistrationApi,
    internal val profileService: KidProfileApi,
    internal val orgReasonService: ReasonApi
) : KidCheckInRepository {

    /**
     * Captured once when the repository is constructed and used only by loadRegistrations to
     * format the request date.
     */
    private val sdf = Timezone.current()

    /**
     * Absent reasons are optional: a thrown exception is logged and yields null, and
     * assembleProgramRegistration still succeeds with null reasons.
     */
    private suspend fun loadAbsentReasons() =
        try {
            TokenAwareClient<Resp<List<RespReason>>>().call { LoadAbsentReasonsLambda(this)() }.body
        } catch (e: Exception) {
            TimberLogger.forClass(KidCheckInRepositoryImpl::class.java)
                .error(e, "loadAbsentReasons()Exception")
            null
        }

    /**
     * Passes kid.id as customerId and registrationId as the kidId string. The only returned
     * registration kept is the one flagged selected, else the first. A failed request and an empty list both give null.
     */
    private suspend fun loadRegistration(kid: KidVO, time: Date): ProgramRegistration? {
        // A mutable holder the success callback can write into; element starts null and stays null
        // unless the callback sets it, for example when loadRegistrations returns an error
        // resource.
        val program = Ref.ObjectRef<ProgramRegistration?>()
        loadRegistrations(kid.id, kid.registrationId.toString(), time).onSuccess(SelectedRegistrationLambda(program) as (List<ProgramRegistration>) -> Unit)
        return program.element
    }

    /**
     * A thrown exception is logged and yields null, which makes the combined kid status an error.
     */
    private suspend fun loadProfile(kid: KidVO) =
        try {
            TokenAwareClient<Resp<RespProfile>>().call { LoadProfileLambda(this, kid)() }.body
        } catch (e: Exception) {
            TimberLogger.forClass(KidCheckInRepositoryImpl::class.java).error(e, "loadProfile()Exception")
            null
        }

    /**
     * Must be called after all three deferreds are started, so the awaits below only collect loads
     * that are already running concurrently.
     */
    private suspend fun assembleProgramRegistration(
        profile: Deferred<RespProfile?>,
        program: Deferred<ProgramRegistration?>,
        reasons: Deferred<List<RespReason>?>
    ): Resource<RegistrationState> {
        val kidProfile = profile.await()
        val programRegistration = program.await()
        val absentReasons = reasons.await()

        // Profile and registration are both required while reasons may be null. For example, a
        // loaded profile with a null registration gives the customer_program_registration error,
        // and both present with null reasons still gives success.
        return if (kidProfile != null && programRegistration != null) {
            Resource.success(
                RegistrationState(
                    kidProfile,
                    programRegistration,
                    absentReasons
                )
            )
        } else {
            Resource.error(
                ErrorInfo(
                    R.string.daycare_error_customer_program_registration
                )
            )
        }
    }

    /**
     * orderBy and filterBy are passed to the service unchanged; customerId and kidId identify
     * whose registrations are fetched.
     */
    override suspend fun loadRegistrations(
        customerId: Long,
        kidId: String?,
        time: Date,
        orderBy: String?,
        filterBy: String?
    ): Resource<List<ProgramRegistration>> {
        val userMgr: UserManager =
            ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
        val currentSession = userMgr.getSession()
        // The return inside run exits loadRegistrations itself, so a missing session, user,
        // organization or site yields an error resource with code 0 and the "No site found"
        // message, before any request is made.
        val site = currentSession?.user?.organization?.site ?: run {
            val e: Exception = IllegalArgumentException("No site found")
            return Resource.error(
                if (e is ApiException) {
                    ResourceErrorInfo(
                        0,
                        e.response.headers.responseMessage
                    )
                } else {
                    ErrorInfo(0, e.message)
                }
            )
        }
        // The center decides the endpoint: a null center queries getProgramsByDate with the site
        // id, and otherwise getProgramsByCenter is queried with centerId.centerId.
        val centerId = site.center
        // Only the day is sent, as a zero-padded year-month-day string, so the time of day in time
        // does not affect the query.
        val dateStr = sdf.formatDefault(time, "yyyy-MM-dd")
        return try {
            Resource.success(
                if (centerId == null) {
                    // No center: query the programs of the site
                    TokenAwareClient<Resp<List<ProgramRegistration>>>().call {
                        // The access token is read again from a fresh session lookup rather than
                        // from currentSession; with no session or credential an empty string is
                        // passed.
                        kidService.getProgramsByDate(
                            site.id.toLong(),
                            customerId,
                            dateStr,
                            getCurrentOrgId(),
                            (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager)
                                .getSession()?.user?.credential?.accessToken ?: "",
                            kidId,
                            orderBy,
                            filterBy
                        )
                    }.body
                } else {
                    TokenAwareClient<Resp<List<ProgramRegistration>>>().call {
                        kidService.getProgramsByCenter(
                            centerId.centerId,
                            customerId,
                            dateStr,
                            getCurrentOrgId(),
                            (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager)
                                .getSession()?.user?.credential?.accessToken ?: "",
                            kidId,
                            orderBy,
                            filterBy
                        )
                    }.body
                }
            )
        } catch (e: Exception) {
            // Exceptions from either request are mapped here: an ApiException keeps the response
            // code and header message, and anything else gets code 0 with the exception's message.
            TimberLogger.forClass(KidCheckInRepositoryImpl::class.java)
                .error(e, "loadRegistrationList()Exception")
            return Resource.error(
                if (e is ApiException) {
                    ResourceErrorInfo(
                        e.response.getRespCode(),
                        e.response.headers.responseMessage
                    )
                } else {
                    ErrorInfo(0, e.message)
                }
            )
        }
    }

    override suspend fun loadKidStatus(
        kid: KidVO,
        time: Date
    ): Resource<RegistrationState> {
        val userMgr: UserManager =
            ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
        val org = userMgr.getSession()?.user?.organization
        return when {
            // A missing organization and a missing site both give the same
            // request_customer_program_registration error, and no request is sent.
            org == null -> Resource.error(
                ErrorInfo(
                    R.string.daycare_error_request_customer_program_registration
                )
            )
            org.site == null -> Resource.error(
                ErrorInfo(
                    R.string.daycare_error_request_customer_program_registration
                )
            )
            else -> coroutineScope {
                val profileRequest = async { loadProfile(kid) }
                val registrationRequest = async { loadRegistration(kid, time) }
                val absentReasonsRequest = async { loadAbsentReasons() }
                assembleProgramRegistration(
                    profileRequest,
                    registrationRequest,
                    absentReasonsRequest
                )
            }
        }
    }

    /**
     * The call's Unit body is ignored, so the result is true whenever the call returns without
     * throwing.
     */
    override suspend fun submitProfile(kidId: Long, form: ProfileForm): Resource<Boolean> {
        TimberLogger.forClass(KidCheckInRepositoryImpl::class.java).debug("submitProfile")
        return try {
            TokenAwareClient<Unit>().call {
                profileService.submitProfile(
                    kidId,
                    SubmitProfileRequest(
                        firstContactFirstName = form.firstName,
                        firstContactLastName = form.lastName,
                        firstContactNumber = form.phoneNumber,
                        address = ProfileAddressRequest(
                            address1 = form.addressStreet1,
                            address2 = form.addressStreet2,
                            city = form.addressCity,
                            countryCode = form.addressCountryCode,
                            stateCode = if (form.addressStateCode.isEmpty()) {
                                // When no state code was chosen, the free-text state is sent in
                                // stateCode instead; an empty addressStateCode with addressState
                                // "Ontario" sends "Ontario".
                                form.addressState
                            } else form.addressStateCode,
                            zipCode = form.addressZip
                        )
                    ),
                    getCurrentOrgId(),
                    (
                        ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager)
                        .getSession()?.user?.credential?.accessToken ?: ""
                )
            }
            TimberLogger.forClass(KidCheckInRepositoryImpl::class.java).debug("submitProfile success.")
            Resource.success(true) as Resource<Boolean>
        } catch (e: Exception) {
            TimberLogger.forClass(KidCheckInRepositoryImpl::class.java).error(e, "submitProfile error.")
            Resource.error<Boolean>(
                ErrorInfo(
                    R.string.daycare_profile_error_submit
                )
            ) as Resource<Boolean>
        }
    }
}
