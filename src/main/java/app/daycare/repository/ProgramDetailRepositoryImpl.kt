package app.daycare.repository

import anc.feature.daycare.repository.service.resp.KidVO
import anc.feature.user.api.UserFeatureApi
import app.core.getCurrentOrgId
import app.daycare.api.ProgramApi
import app.error.ErrorInfo
import app.logging.api.LoggerFactory
import app.module.ModuleRegistry
import app.restclient.TokenAwareClient
import com.pelvivio.anetcheckin.R
import org.json.JSONObject

class ProgramDetailRepositoryImpl(private val service: ProgramApi) : ProgramKidRepository {
    override suspend fun loadProgramDetailSummary(programId: Long, sessionId: Long): app.core.Resource<ProgramSummary> {
        return try {
            val resp = TokenAwareClient().call {
                // Without a session or access token, the call still goes out with an empty token.
                service.getSessionProgram(programId, sessionId, orgId = getCurrentOrgId(), accessToken = (ModuleRegistry.get("UserFeatureApi") as UserFeatureApi).getSession()?.user?.credential?.accessToken ?: "")
            }
            // A null body throws here and is caught below, so it returns an error result instead
            // of success.
            app.core.Resource.success(ProgramSummary.fromProgram(resp.body!!))
        } catch (e: Exception) {
            LoggerFactory.getInstance().getLogger(ProgramDetailRepositoryImpl::class.java)
                .log("Load Program detail summary.", *arrayOf(e))
            // If the exception has no message, an empty string is passed.
            app.core.Resource.error(ErrorInfo(R.string.daycare_user_error_todo, e.message.orEmpty()))
        }
    }

    override suspend fun loadProgramDetailKids(programId: Long, sessionId: Long): app.core.Resource<List<KidVO>> {
        return try {
            val resp = TokenAwareClient().call {
                // Page 1 with Int.MAX_VALUE records per page asks for every kid in the session in
                // a single response.
                val map = mapOf("page_number" to 1, "total_records_per_page" to Int.MAX_VALUE)
                val json = JSONObject(map).toString()
                service.getSessionKids(
                    filter = json,
                    programId = programId,
                    sessionId = sessionId,
                    orgId = getCurrentOrgId(),
                    accessToken = (ModuleRegistry.get("UserFeatureApi") as UserFeatureApi).getSession()?.user?.credential?.accessToken ?: ""
                )
            }
            app.core.Resource.success(resp.body)
        } catch (e: Exception) {
            LoggerFactory.getInstance().getLogger(ProgramDetailRepositoryImpl::class.java)
                .log("Load Program detail kids.", *arrayOf(e))
            app.core.Resource.error(ErrorInfo(R.string.daycare_user_error_todo, e.message.orEmpty()))
        }
    }
}
