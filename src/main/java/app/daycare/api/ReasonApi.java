/*
 * Declares a single Retrofit GET that fetches an organization's list of reasons. It is authorized
 * by the Authorization header value and delivered through the continuation as a list wrapped in
 * Resp.
 */
package app.daycare.api;

import anc.feature.daycare.repository.service.resp.RespReason;
import anc.foundation.restclient.Resp;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Reason service.
 */
public interface ReasonApi {
  @GET("/{orgId}/rest/v1/mobile/organization/reason")
  Object getReasons(
    @Path("orgId") String orgId,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp<List<RespReason>>> continuation
  );
}
