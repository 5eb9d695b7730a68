package app.daycare.repository

import app.core.Resource
import app.error.ApiException
import app.error.ErrorInfo
import app.error.ResourceErrorInfo
import anc.common.core.getCurrentOrgId
import app.restclient.TokenAwareClient
import anc.feature.daycare.repository.domain.kiosk.RespProgramSettings
import app.daycare.api.ProgramApi
import anc.feature.daycare.repository.service.resp.ProgramVO
import anc.feature.user.api.UserFeatureApi
import com.pelvivio.anetcheckin.R
import app.logging.api.LoggerFactory
import platform.base.modules.registry.ModuleRegistry

class ProgramRepositoryImpl(private val service: ProgramApi) : ProgramRepository {

    override suspend fun requestPrograms(
        site: String?, query: String?,
    ): Resource<List<ProgramVO>> {
        try {
            val userFeatureApi =
                ModuleRegistry.instance!!.getModule("UserFeatureApi") as UserFeatureApi

            val currentUser = userFeatureApi.session?.user
            val centerId = currentUser?.organization?.site?.center?.centerId
            val siteId = currentUser?.organization?.site?.id

            val apiResp = centerId?.let { id ->
                TokenAwareClient().call {
                    service.getPrograms(
                        centerId = id,
                        planLevel = "centers",
                        activityType = site,
                        key = query,
                    )
                }
            } ?: siteId?.let { id -> // without a center id or a center result, query programs using siteId.
                TokenAwareClient().call {
                    // The site id goes in the centerId slot; planLevel "sites" tells the request
                    // which kind of id it carries.
                    service.getPrograms(
                        centerId = id,
                        planLevel = "sites",
                        activityType = site,
                        key = query,
                    )
                }
            }

            // Null when the user has neither a center id nor a site id, since neither request is
            // made.
            if (apiResp == null) {
                return Resource.error(
                    data = null,
                    error = ErrorInfo(R.string.daycare_user_error_todo, null),
                )
            }

            return Resource.success(
                data = apiResp.body,
            )
        } catch (e: Exception) {
            // Any failure, including a missing module registry, is logged and swallowed here. It
            // then falls through to the same error as having no id.
            LoggerFactory.getLogger().error(ProgramRepositoryImpl::class.java, "Load Programs on $site is error.", e)
        }

        return Resource.error(
            data = null,
            error = ErrorInfo(R.string.daycare_user_error_todo, null),
        )
    }

    override suspend fun getProgramSettings(): Resource<RespProgramSettings> {
        LoggerFactory.getLogger().forClass(RepositoryLogTag::class.java).info("getProgramSettings")
        return try {
            val apiResp = TokenAwareClient().call {
                service.getProgramSettings(
                    orgId = getCurrentOrgId(),
                    kioskId = (ModuleRegistry.instance!!.getModule("UserFeatureApi") as UserFeatureApi)
                        .session?.workstation?.id.toString(),
                    token = (ModuleRegistry.instance!!.getModule("UserFeatureApi") as UserFeatureApi)
                        .session?.user?.credential?.accessToken.orEmpty(),
                )
            }

            LoggerFactory.getLogger().forClass(RepositoryLogTag::class.java).info("getProgramSettings success.")
            Resource.success(
                data = apiResp.body,
            )
        } catch (e: Exception) {
            LoggerFactory.getLogger().forClass(RepositoryLogTag::class.java).error(e, "getProgramSettings error.")
            // Both branches use code 0. An ApiException carries the response message from its
            // headers; any other exception carries its own message.
            Resource.error(
                data = null,
                error = when (e) {
                    is ApiException -> ResourceErrorInfo(0, e.response.headers.responseMessage)
                    else -> ErrorInfo(0, e.message)
                },
            )
        }
    }
}
