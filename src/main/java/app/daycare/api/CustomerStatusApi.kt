package app.daycare.api

import anc.feature.daycare.repository.service.CustomerStatusSummaryReq
import anc.feature.daycare.repository.service.resp.RespCustomerStatus
import anc.foundation.restclient.Resp

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Path

interface CustomerStatusApi {

  @HTTP(hasBody = true, method = "POST", path = "/{orgId}/rest/v2/customer/statussummary")
  suspend fun postCustomerStatusSummary(
    @Body customers: List<CustomerStatusSummaryReq>,
    @Path("orgId") orgId: String,
    @Header("Authorization") accessToken: String
  ): Resp<List<RespCustomerStatus>>
}
