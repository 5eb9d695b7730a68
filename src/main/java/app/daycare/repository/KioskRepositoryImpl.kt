/*
 * Wraps four kiosk calls on KioskApi (check-in, centers, programs and facilities), each run
 * through a TokenAwareClient call and turned into a Resource. Inside each block the current org id
 * and the access token are read from the session held by the UserManager obtained from
 * ModuleRegistry. A successful call returns the Resp body as success data. Any exception is logged
 * and mapped to an ERROR Resource with null data, carrying the response headers' message for an
 * ApiException and the exception message otherwise.
 */
package app.daycare.repository

import anc.foundation.restclient.Resp
import app.daycare.api.KioskApi
import anc.feature.daycare.repository.domain.kiosk.ReqKioskCheckIn
import anc.feature.daycare.repository.domain.kiosk.RespKioskCenter
import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckIn
import anc.feature.daycare.repository.domain.kiosk.RespKioskFacility
import anc.feature.daycare.repository.domain.kiosk.RespKioskProgram
import app.user.auth.UserManager
import app.core.Resource
import app.core.Resource.success
import app.core.Status
import app.core.getCurrentOrgId
import app.error.ApiException
import app.error.ErrorInfo
import app.error.ResourceErrorInfo
import app.restclient.TokenAwareClient
import lib.core.logger.TimberLogger
import lib.core.module.registry.ModuleRegistry

/**
 * Holds no state besides the injected service, so the four methods can be called in any order.
 */
class KioskRepositoryImpl(private val service: KioskApi) : KioskRepository {

    override suspend fun loadKioskCheckIn(childIds: List<Long>): Resource<RespKioskCheckIn?> {
        try {
            // The org id, workstation id and token are read inside the block handed to call, not
            // before it.
            val resp = TokenAwareClient<Resp<RespKioskCheckIn>>().call {
                val organizationId = getCurrentOrgId()
                // wsId is null when there is no session or the session has no workstation.
                val wsId = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getSession()?.workstation?.id

                val userApi = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
                val session = userApi.getSession()
                // With no session, user or credential the token falls back to an empty string
                // rather than failing here.
                val token = session?.user?.credential?.accessToken ?: ""

                // The workstation id goes to the API as its string form (no header without one), and the child ids are
                // sent in the order given.
                service.kioskCheckIn(organizationId,  ReqKioskCheckIn(childIds),  wsId?.toString(), token)
            }
            // resp.body can be null, which is why this method's Resource data type is nullable.
            return success(resp.body)

        } catch (e: Exception) {
            TimberLogger.forClass(KioskRepositoryImpl::class.java).error(e, "checkIn()Exception")
            // Both error kinds get code 0; only the message source differs.
            val errorInfo = when (e) {
                is ApiException -> {
                    ResourceErrorInfo(
                        0,
                        e.response.headers.responseMessage
                    )
                }
                else -> ErrorInfo(0, e.message)
            }
            // An error never carries partial data, because the data slot is always null.
            return Resource(Status.ERROR, null, errorInfo)
        }
    }


    /**
     * Logs once on entry and once on success; a failure logs the exception instead.
     */
    override suspend fun loadKioskCenters(): Resource<List<RespKioskCenter>> {
        val logger = TimberLogger.forClass(KioskRepositoryImpl::class.java)
        logger.info("loadCenters")
        return try {
            val resp = TokenAwareClient<Resp<List<RespKioskCenter>>>().call {
                val organizationId = getCurrentOrgId()

                val userApi = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
                val session = userApi.getSession()
                val token = session?.user?.credential?.accessToken ?: ""

                service.getCenters(organizationId, token)
            }
            TimberLogger.forClass(KioskRepositoryImpl::class.java).info("loadCenters success.")
            // Builds the SUCCESS Resource directly with a null error, the same shape the other
            // methods get from success().
            Resource(Status.SUCCESS, resp.body, null)
        } catch (e: Exception) {
            TimberLogger.forClass(KioskRepositoryImpl::class.java).error(e, "loadCenters error.")
            val errorInfo = when (e) {
                is ApiException -> {
                    ResourceErrorInfo(
                        0,
                        e.response.headers.responseMessage
                    )
                }
                else -> ErrorInfo(0, e.message)
            }
            Resource(Status.ERROR, null, errorInfo)
        }
    }

    /**
     * type and modifiedDate are passed to the API unchanged.
     */
    override suspend fun loadKioskPrograms(
        type: String,
        modifiedDate: String
    ): Resource<List<RespKioskProgram?>> {
        TimberLogger.forClass(KioskRepositoryImpl::class.java).info("loadPrograms")
            try {
                // A missing session or site throws here and becomes an ERROR Resource too.
                val session = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getSession()
                // A null session or organization makes siteCenter null, which the !! below turns
                // into an exception.
                val siteCenter = session?.user?.organization?.site
                val centerId = siteCenter?.center?.centerId
                // Without a center id the programs are requested by site id instead
                val siteId = if (centerId == null) siteCenter!!.id else 0L

                // The session is fetched again inside the block for the token, separately from the
                // one used above for site and center.
                val respKioskProgram = TokenAwareClient<Resp<List<RespKioskProgram>>>().call {
                    val organizationId = getCurrentOrgId()

                    val userApi = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
                    val session = userApi.getSession()
                    val token = session?.user?.credential?.accessToken ?: ""

                    // A null centerId is sent as 0, pairing with the siteId chosen above.
                    service.getKioskPrograms(siteId, centerId ?: 0L, type, organizationId, token, modifiedDate)
                }
                TimberLogger.forClass(KioskRepositoryImpl::class.java).info("loadPrograms success.")
                return success(respKioskProgram.body)
            } catch (e: Exception) {
                TimberLogger.forClass(KioskRepositoryImpl::class.java).error(e, "loadPrograms error.")
                val errorInfo = when (e) {
                    is ApiException -> {
                        ResourceErrorInfo(
                            0,
                            e.response.headers.responseMessage
                        )
                    }
                    else -> ErrorInfo(0, e.message)
                }
                return Resource(Status.ERROR, null, errorInfo)
            }

    }

    /**
     * centerId is forwarded as given; no check is made here that it is non-zero.
     */
    override suspend fun loadKioskFacilities(centerId: Long): Resource<List<RespKioskFacility>> {
        TimberLogger.forClass(KioskRepositoryImpl::class.java).info("loadFacilities")
            try {
                val respFacilities = TokenAwareClient<Resp<List<RespKioskFacility>>>().call {
                    val organizationId = getCurrentOrgId()

                    val userApi = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
                    val session = userApi.getSession()
                    val token = session?.user?.credential?.accessToken ?: ""

                    service.getFacilities(organizationId, centerId, token)
                }
                TimberLogger.forClass(KioskRepositoryImpl::class.java).info("loadFacilities success.")
                // The body is passed through as it is, so an empty facility list is still a
                // success.
                return success(respFacilities.body)
            } catch (e: Exception) {
                // Logs the failure before the exception is mapped into an ERROR Resource, as in
                // the other three methods.
                TimberLogger.forClass(KioskRepositoryImpl::class.java).error(e, "loadFacilities error.")
                val errorInfo = when (e) {
                    is ApiException -> {
                        ResourceErrorInfo(
                            0,
                            e.response.headers.responseMessage
                        )
                    }
                    else -> ErrorInfo(0, e.message)
                }
                return Resource(Status.ERROR, null, errorInfo)
            }

    }
}
