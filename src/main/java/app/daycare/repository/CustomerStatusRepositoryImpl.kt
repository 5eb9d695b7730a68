package app.daycare.repository

import anc.feature.daycare.repository.service.CustomerStatusSummaryReq
import anc.feature.daycare.repository.service.resp.RespCustomerStatus
import app.daycare.api.CustomerStatusApi
import app.feature.user.api.UserFeatureApi
import app.core.Resource
import app.core.Status
import app.error.ErrorInfo
import app.foundation.core.getCurrentOrgId
import app.restclient.TokenAwareClient
import com.pelvivio.anetcheckin.R
import app.logging.api.LoggerFactory
import platform.common.module.registry.ModuleRegistry

class CustomerStatusRepositoryImpl(
    private val service: CustomerStatusApi
) : StatusSummaryService {

    override suspend fun loadStatusSummaries(customers: List<CustomerStatusSummaryReq>): Resource<List<RespCustomerStatus>> {
        // Every exception, including one from the feature lookup or cast inside the call, becomes
        // a Status.ERROR result with null data rather than propagating.
        return try {
            val resp = TokenAwareClient().call {
                service.postCustomerStatusSummary(
                        customers = customers,
                        orgId = getCurrentOrgId(),
                        accessToken = (ModuleRegistry.getFeature("UserFeatureApi") as UserFeatureApi).session()?.user?.credential?.accessToken ?: ""
                )
            }

            Resource(Status.SUCCESS, resp.body, null)
        } catch (ex: Exception) {
            // Failures are logged under the tag "loadCustomerStatus".
            LoggerFactory.getProvider().getLogger(CustomerStatusRepositoryImpl::class.java).log("loadCustomerStatus", ex)

            val errorInfo = ErrorInfo(R.string.daycare_user_error_todo, ex.message!!)
            Resource(Status.ERROR, null, errorInfo)
        }
    }
}
