package app.timezone;

import anc.foundation.restclient.Resp;
import anc.foundation.restclient.repository.service.resp.TimezoneResp;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * TimeZone API.
 */
public interface TimezoneApi {
  /**
   * Get the timezone configuration of the organization.
   *
   * @param orgId Organization identity
   */
  @GET("/{orgId}/rest/v1/organization/timezone")
  Object getTimezone(@Path("orgId") String orgId, Continuation<? super Resp<TimezoneResp>> continuation);
}
