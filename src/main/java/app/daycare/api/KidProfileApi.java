/*
 * Declares two Retrofit calls on a single kid's profile: one submits a profile request body, and
 * the other fetches the profile wrapped in Resp. Both address the kid by a numeric id under the
 * organization path and send the access token as the Authorization header.
 */
package app.daycare.api;

import anc.feature.daycare.repository.service.request.SubmitProfileRequest;
import anc.feature.daycare.repository.service.resp.RespProfile;
import anc.foundation.restclient.Resp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * API for kid profile service.
 */
public interface KidProfileApi {

  /**
   * Submission uses the v2 path while the read uses v1. The continuation takes Unit, so the caller
   * gets no response payload, only completion or failure.
   */
  @POST("/{orgId}/rest/v2/daycare/kids/{kidId}/profile")
  Object submitProfile(
    @Path("kidId") long kidId,
    @Body SubmitProfileRequest request,
    @Path("orgId") String orgId,
    @Header("Authorization") String accessToken,
    Continuation<? super Unit> continuation
  );

  /**
   * kidId and orgId are both path segments, so neither can be left out. The profile arrives inside
   * Resp for the caller to unwrap.
   */
  @GET("/{orgId}/rest/v1/daycare/kids/{kidId}/profile")
  Object getProfile(
    @Path("kidId") long kidId,
    @Path("orgId") String orgId,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp<RespProfile>> continuation
  );
}
