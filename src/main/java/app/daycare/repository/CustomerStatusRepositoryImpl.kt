/*
 * Fetches status summaries for a list of customers from a remote API and wraps the outcome in a
 * Resource. The request goes through TokenAwareClient with the current org id and the session
 * access token. A success header gives SUCCESS with the body. Any other header, or a caught
 * Exception, gives ERROR with an ErrorInfo that pairs the same string resource with the server or
 * exception message. A caught exception is logged first and returned as a result rather than
 * rethrown.
 */
package app.daycare.repository

import anc.foundation.restclient.Resp
import anc.feature.daycare.repository.service.CustomerStatusSummaryReq
import anc.feature.daycare.repository.service.resp.RespCustomerStatus
import app.daycare.api.CustomerStatusApi
import app.user.auth.UserManager
import app.core.Resource
import app.core.Status
import app.error.ErrorInfo
import app.core.getCurrentOrgId
import app.restclient.TokenAwareClient
import com.pelvivio.anetcheckin.R
import lib.core.logger.TimberLogger
import lib.core.module.registry.ModuleRegistry

class CustomerStatusRepositoryImpl(
    private val service: CustomerStatusApi
) : StatusSummaryService {

    /**
     * The token falls back to an empty string when the session, user or credential is null, so the
     * request is still made with a blank token.
     */
    override suspend fun loadStatusSummaries(customers: List<CustomerStatusSummaryReq>): Resource<List<RespCustomerStatus>> {
        return try {
            val resp = TokenAwareClient<Resp<List<RespCustomerStatus>>>().call {
                service.postCustomerStatusSummary(
                        customers,
                        getCurrentOrgId(),
                        (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).session?.user?.credential?.accessToken ?: ""
                )
            }

            // A reply whose header is not a success is an error, as in the other repository calls.
            if (resp.headers.isSuccess()) Resource(Status.SUCCESS, resp.body, null)
            else Resource(Status.ERROR, null, ErrorInfo(R.string.daycare_user_error_todo, resp.headers.responseMessage))
        } catch (ex: Exception) {
            TimberLogger.forClass(CustomerStatusRepositoryImpl::class.java).error(ex, "loadCustomerStatus")

            // The exception message can be null and is passed into ErrorInfo as it is.
            val errorInfo = ErrorInfo(R.string.daycare_user_error_todo, ex.message)
            Resource(Status.ERROR, null, errorInfo)
        }
    }
}
