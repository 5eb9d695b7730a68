package app.daycare.api

import anc.feature.daycare.repository.service.request.SubmitProfileRequest
import anc.feature.daycare.repository.service.resp.RespProfile
import anc.foundation.restclient.Resp

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API for kid profile service.
 */
interface KidProfileApi {

  /**
   * Completes with Unit instead of Resp, so any response body is ignored. Submits on v2, while
   * reads use v1.
   */
  @POST("/{orgId}/rest/v2/daycare/kids/{kidId}/profile")
  suspend fun submitProfile(
    @Path("kidId") id: Long,
    @Body body: SubmitProfileRequest,
    @Path("orgId") organizationId: String,
    @Header("Authorization") accessToken: String
  )

  /**
   * Read counterpart of submitProfile, wrapped in Resp.
   */
  @GET("/{orgId}/rest/v1/daycare/kids/{kidId}/profile")
  suspend fun getProfile(
    @Path("kidId") kidId: Long,
    @Path("orgId") orgId: String,
    @Header("Authorization") accessToken: String
  ): Resp<RespProfile>
}
