package app.daycare.repository

import anc.feature.daycare.repository.service.CustomerStatusSummaryReq
import anc.feature.daycare.repository.service.resp.RespCustomerStatus

import app.core.Resource

interface StatusSummaryService {
    /**
     * One call sends the whole batch of requests and returns one Resource holding a list.
     */
    suspend fun loadStatusSummaries(requests: List<CustomerStatusSummaryReq>): Resource<List<RespCustomerStatus>>
}
