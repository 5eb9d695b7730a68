/*
 * Fetches daycare programs and program settings from ProgramApi and wraps each outcome in a
 * Resource. Both methods read the current session from the module registry's "UserFeatureApi"
 * entry, cast to UserManager, and run their request through TokenAwareClient. Program loading
 * prefers the user's center id and falls back to the site id. Settings loading sends the org id,
 * workstation id and access token. Caught exceptions are logged and returned as error Resources
 * instead of being rethrown.
 */
package app.daycare.repository

import anc.foundation.restclient.Resp
import app.core.Resource
import app.error.ApiException
import app.error.ErrorInfo
import app.error.ResourceErrorInfo
import app.core.getCurrentOrgId
import app.restclient.TokenAwareClient
import anc.feature.daycare.repository.domain.kiosk.RespProgramSettings
import app.daycare.api.ProgramApi
import anc.feature.daycare.repository.service.resp.ProgramVO
import app.user.auth.UserManager
import com.pelvivio.anetcheckin.R
import app.logging.api.LoggerFactory
import lib.core.logger.TimberLogger
import lib.core.module.registry.ModuleRegistry

class ProgramRepositoryImpl(private val service: ProgramApi) : ProgramRepository {

    override suspend fun loadPrograms(
        site: String, query: String?,
    ): Resource<List<ProgramVO>> {
        try {
            // If the registered object is not a UserManager, the cast throws and the catch below
            // turns it into an error Resource.
            val userFeatureApi =
                ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager

            val currentUser = userFeatureApi.session?.user
            val centerId = currentUser?.organization?.site?.center?.centerId
            val siteId = currentUser?.organization?.site?.id

            // The id and its scope string go together: a center id is sent with "centers" and a
            // site id with "sites". Example: centerId null and siteId present means only the
            // "sites" call runs.
            val apiResp = centerId?.let { id ->
                TokenAwareClient<Resp<List<ProgramVO>>>().call {
                    KidCheckInRepository.KidCheckInRepositoryDefaults.getPrograms(
                        service,
                        id,
                        "centers",
                        site,
                        date = query,
                    )
                }
            } ?: siteId?.let { id -> // without a center id or a center result, query programs using siteId.
                TokenAwareClient<Resp<List<ProgramVO>>>().call {
                    KidCheckInRepository.KidCheckInRepositoryDefaults.getPrograms(
                        service,
                        id,
                        "sites",
                        site,
                        date = query,
                    )
                }
            }

            // This is null when the user has neither id, or when every call that ran returned
            // null. It is reported with the same message as a caught exception.
            if (apiResp == null) {
                return Resource.error(
                    ErrorInfo(R.string.daycare_user_error_todo, null),
                )
            }

            return Resource.success(
                apiResp.body,
            )
        } catch (e: Exception) {
            LoggerFactory.getInstance().error(ProgramRepositoryImpl::class.java, "Load Programs on $site is error.", e)
        }

        // Reached only after an exception was caught and logged, because both the success and null
        // paths return earlier.
        return Resource.error(
            ErrorInfo(R.string.daycare_user_error_todo, null),
        )
    }

    override suspend fun loadProgramSettings(): Resource<RespProgramSettings> {
        TimberLogger.forClass(ProgramRepositoryImpl::class.java).info("getProgramSettings")
        return try {
            val apiResp = TokenAwareClient<Resp<RespProgramSettings>>().call {
                // A missing workstation id is sent as null, while a missing token becomes an empty
                // string through orEmpty.
                service.getProgramSettings(
                    getCurrentOrgId(),
                    (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager)
                        .session?.workstation?.id?.toString(),
                    (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager)
                        .session?.user?.credential?.accessToken.orEmpty(),
                )
            }

            TimberLogger.forClass(ProgramRepositoryImpl::class.java).info("getProgramSettings success.")
            Resource.success(
                apiResp.body,
            )
        } catch (e: Exception) {
            TimberLogger.forClass(ProgramRepositoryImpl::class.java).error(e, "getProgramSettings error.")
            // An ApiException takes its text from the response headers, and other exceptions use
            // their own message. Both errors pass 0 as the first argument.
            Resource.error(
                when (e) {
                    is ApiException -> ResourceErrorInfo(0, e.response.headers.responseMessage)
                    else -> ErrorInfo(0, e.message)
                },
            )
        }
    }
}
