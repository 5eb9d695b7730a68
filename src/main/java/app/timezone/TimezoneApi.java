package app.timezone;

import anc.foundation.restclient.Resp;
import anc.foundation.restclient.repository.service.resp.TimezoneResp;

import o.o.d_2;

import s.i0.f;
import s.i0.s_2;

/**
 * TimeZone API.
 */
public interface TimezoneApi {
  /**
   * Get the timezone configuration of the organization.
   *
   * @param orgId Organization identity
   */
  @f("/{orgId}/rest/v1/organization/timezone")
  Object getTimezone(@s_2("orgId") String orgId, d_2<? super Resp<TimezoneResp>> continuation);
}
