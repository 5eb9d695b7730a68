package app.timezone

import anc.foundation.restclient.Resp
import anc.foundation.restclient.repository.service.resp.TimezoneResp

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * TimeZone API.
 */
interface TimezoneApi {
  /**
   * Get the timezone configuration of the organization.
   *
   * @param orgId Organization identity
   */
  @GET("/{orgId}/rest/v1/organization/timezone")
  suspend fun getTimezone(@Path("orgId") orgId: String): Resp<TimezoneResp>
}
