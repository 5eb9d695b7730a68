package app.daycare.api

import anc.feature.daycare.repository.service.resp.RespReason
import anc.foundation.restclient.Resp

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Reason service.
 */
interface ReasonApi {
  /**
   * Fetches the whole reason list in one call, with no paging or filter parameters.
   */
  @GET("/{orgId}/rest/v1/mobile/organization/reason")
  suspend fun getReasons(
    @Path("orgId") orgId: String,
    @Header("Authorization") accessToken: String
  ): Resp<List<RespReason>>
}
