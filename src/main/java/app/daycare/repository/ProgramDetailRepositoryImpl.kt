/*
 * Fetches a program session's summary and its kid list through ProgramApi, running each request
 * inside a TokenAwareClient call and passing the current org id and the user session's access
 * token. Both methods turn a response into a success Resource, or log any exception and return an
 * error Resource instead. The two methods share no state and can be called in any order.
 */
package app.daycare.repository

import anc.foundation.restclient.Resp
import anc.feature.daycare.repository.service.resp.KidVO
import anc.feature.daycare.repository.service.resp.ProgramVO
import app.user.auth.UserManager
import app.core.getCurrentOrgId
import app.daycare.api.ProgramApi
import app.error.ErrorInfo
import lib.core.logger.TimberLogger
import lib.core.module.registry.ModuleRegistry
import app.restclient.TokenAwareClient
import com.pelvivio.anetcheckin.R
import org.json.JSONObject

class ProgramDetailRepositoryImpl(private val service: ProgramApi) : ProgramKidRepository {
    override suspend fun loadKidSummary(programId: Long, sessionId: Long): app.core.Resource<ProgramSummary> {
        return try {
            val resp = TokenAwareClient<Resp<ProgramVO>>().call {
                // With no session, user or credential, an empty token string is sent rather than
                // failing here.
                service.getSessionProgram(programId, sessionId, getCurrentOrgId(), (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getSession()?.user?.credential?.accessToken ?: "")
            }
            // A null body throws here and is handled by the catch below as an error.
            app.core.Resource.success(ProgramSummary.fromProgram(resp.body!!))
        } catch (e: Exception) {
            TimberLogger.forClass(ProgramDetailRepositoryImpl::class.java)
                .error(e, "Load Program detail summary.")
            // The message falls back to empty text when the exception has none.
            app.core.Resource.error(ErrorInfo(R.string.daycare_user_error_todo, e.message.orEmpty()))
        }
    }

    override suspend fun loadKidsForProgram(programId: Long, sessionId: Long): app.core.Resource<List<KidVO>> {
        return try {
            val resp = TokenAwareClient<Resp<List<KidVO>>>().call {
                // Asking for page 1 with Int.MAX_VALUE records per page requests every kid in one
                // call.
                val map = mapOf("page_number" to 1, "total_records_per_page" to Int.MAX_VALUE)
                val json = JSONObject(map).toString()
                service.getSessionKids(
                    json,
                    programId,
                    sessionId,
                    getCurrentOrgId(),
                    (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getSession()?.user?.credential?.accessToken ?: ""
                )
            }
            app.core.Resource.success(resp.body)
        } catch (e: Exception) {
            TimberLogger.forClass(ProgramDetailRepositoryImpl::class.java)
                .error(e, "Load Program detail kids.")
            app.core.Resource.error(ErrorInfo(R.string.daycare_user_error_todo, e.message.orEmpty()))
        }
    }
}
