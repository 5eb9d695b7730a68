package app.daycare.repository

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
import logging.Logger
import platform.module.ModuleRegistry
import platform.locator.ServiceLocator
import java.util.Date

/** Repository for Kid Check-In Data */
class KidCheckInRepositoryImpl(
    private val kidService: RegistrationApi,
    private val profileService: KidProfileApi,
    private val orgReasonService: ReasonApi
) : KidCheckInRepository {

    private val sdf = Timezone.current()

    /**
     * Any failure is logged and turned into null, so this never throws into the concurrent load in
     * loadKidStatus.
     */
    private suspend fun loadAbsentReasons() =
        try {
            TokenAwareClient().call { orgReasonService.getAbsentReasons() }.body
        } catch (e: Exception) {
            Logger.forClass(KidCheckInRepositoryImpl::class.java)
                .error(e, "loadAbsentReasons()Exception")
            null
        }

    /**
     * Passes kid.id as customerId and registrationId as the kidId string. Only the first returned
     * registration is kept. A failed request and an empty list both give null.
     */
    private suspend fun loadRegistration(kid: KidVO, time: Date): ProgramRegistration? {
        var program: ProgramRegistration? = null
        loadRegistrations(kid.id, kid.registrationId.toString(), time).onSuccess {
            program = it?.firstOrNull()
        }
        return program
    }

    /**
     * As with the reasons, a failure yields null rather than an exception.
     */
    private suspend fun loadProfile(kid: KidVO) =
        try {
            TokenAwareClient().call { profileService.getActiveInfo(kid.id, getCurrentOrgId()) }.body
        } catch (e: Exception) {
            Logger.forClass(KidCheckInRepositoryImpl::class.java).error(e, "loadProfile()Exception")
            null
        }

    private suspend fun assembleProgramRegistration(
        profile: Deferred<RespProfile?>,
        program: Deferred<ProgramRegistration?>,
        reasons: Deferred<List<Reason>?>
    ): Resource<RegistrationState> {
        // All three requests are awaited before either branch is chosen, so none is left running
        // when this returns.
        val kidProfile = profile.await()
        val programRegistration = program.await()
        val absentReasons = reasons.await()

        // Success needs both the profile and the registration. A null reason list still yields a
        // success, so a failed reasons request never blocks the check-in sheet.
        return if (kidProfile != null && programRegistration != null) {
            Resource.success(
                RegistrationState(
                    kid = kidProfile,
                    program = programRegistration,
                    reasons = absentReasons
                )
            )
        } else {
            Resource.error(
                ErrorInfo(
                    errorMessageRes = R.string.daycare_error_customer_program_registration
                )
            )
        }
    }

    override suspend fun loadRegistrations(
        customerId: Long,
        kidId: String,
        time: Date,
        orderBy: String?,
        filterBy: String?
    ): Resource<List<ProgramRegistration>> {
        val userMgr: UserManager =
            ServiceLocator[ModuleRegistry.ServiceLocator, "UserFeatureApi"] as UserManager
        val currentSession = userMgr.getSession()
        // Without a site no request is made. The returned error carries the message "No site
        // found" and errorMessageRes 0.
        val site = currentSession?.user?.organization?.site ?: run {
            val e = IllegalArgumentException("No site found")
            return Resource.error(
                if (e is ApiException) {
                    ResourceErrorInfo(
                        errorMsg = e.response.headers.responseMessage,
                        errorCode = 0
                    )
                } else {
                    ErrorInfo(errorMessage = e.message, errorMessageRes = 0)
                }
            )
        }
        val centerId = site.center
        // The server receives only the calendar day of time, in yyyy-MM-dd form, formatted through
        // sdf.
        val dateStr = sdf.formatDefault(time, "yyyy-MM-dd")
        return try {
            Resource.success(
                if (centerId == null) {
                    // No center: query the programs of the site
                    TokenAwareClient().call {
                        kidService.getProgramsByDate(
                            site.id.toLong(),
                            customerId,
                            dateStr,
                            getCurrentOrgId(),
                            (ServiceLocator[ModuleRegistry.ServiceLocator, "UserFeatureApi"] as UserManager)
                                .getSession()?.user?.credential?.accessToken ?: "",
                            kidId,
                            orderBy,
                            filterBy
                        )
                    }.body
                } else {
                    TokenAwareClient().call {
                        kidService.getProgramsByCenter(
                            centerId.centerId,
                            customerId,
                            dateStr,
                            getCurrentOrgId(),
                            (ServiceLocator[ModuleRegistry.ServiceLocator, "UserFeatureApi"] as UserManager)
                                .getSession()?.user?.credential?.accessToken ?: "",
                            kidId,
                            orderBy,
                            filterBy
                        )
                    }.body
                }
            )
        } catch (e: Exception) {
            Logger.forClass(KidCheckInRepositoryImpl::class.java)
                .error(e, "loadRegistrationList()Exception")
            return Resource.error(
                if (e is ApiException) {
                    // Server failures keep the response code and message. Other exceptions only
                    // carry their own message.
                    ResourceErrorInfo(
                        errorMsg = e.response.headers.responseMessage,
                        errorCode = e.response.respCode
                    )
                } else {
                    ErrorInfo(errorMessage = e.message, errorMessageRes = 0)
                }
            )
        }
    }

    override suspend fun loadKidStatus(
        kid: KidVO,
        time: Date
    ): Resource<RegistrationState> {
        val userMgr: UserManager =
            ServiceLocator[ModuleRegistry.ServiceLocator, "UserFeatureApi"] as UserManager
        val org = userMgr.getSession()?.user?.organization
        // Without an organization or site, an error is returned and none of the three requests is
        // started.
        return when {
            org == null -> Resource.error(
                ErrorInfo(
                    errorMessageRes = R.string.daycare_error_request_customer_program_registration
                )
            )
            org.site == null -> Resource.error(
                ErrorInfo(
                    errorMessageRes = R.string.daycare_error_request_customer_program_registration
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

    override suspend fun submitProfile(kidId: Long, form: ProfileForm): Resource<Boolean> {
        Logger.forClass(KidCheckInRepositoryImpl::class.java).debug("submitProfile")
        // The response body is not inspected. Any call that does not throw counts as a successful
        // submit.
        return try {
            TokenAwareClient().call {
                profileService.submitProfile(
                    id = kidId,
                    body = SubmitProfileRequest(
                        firstName = form.firstName,
                        lastName = form.lastName,
                        phoneNumber = form.phoneNumber,
                        address = ProfileAddressRequest(
                            address1 = form.addressStreet1,
                            address2 = form.addressStreet2,
                            addressCity = form.addressCity,
                            countryCode = form.addressCountryCode,
                            stateName = if (form.addressStateCode.isEmpty()) {
                                form.addressState
                            } else form.addressStateCode,
                            zipCode = form.addressZip
                        )
                    ),
                    organizationId = getCurrentOrgId(),
                    accessToken =
                    (
                        ServiceLocator[ModuleRegistry.ServiceLocator, "UserFeatureApi"] as UserManager)
                        .getSession()?.user?.credential?.accessToken ?: ""
                )
            }
            Logger.forClass(KidCheckInRepositoryImpl::class.java).debug("submitProfile success.")
            Resource.success(true) as Resource<Boolean>
        } catch (e: Exception) {
            Logger.forClass(KidCheckInRepositoryImpl::class.java).error(e, "submitProfile error.")
            Resource.error(
                ErrorInfo(
                    errorMessageRes = R.string.daycare_profile_error_submit
                )
            ) as Resource<Boolean>
        }
    }
}
