/*
 * Declares the Retrofit calls behind registration attendance work. One group lists a kid's program
 * registrations for a date, scoped by site or by center. The other acts on one registration by id:
 * check-in, check-out, absent and undo-absent, note edits, signature upload, and undo of a history
 * entry. Every call puts the organization id in the path and sends the access token as the
 * Authorization header. Most calls resume with a typed Resp; undo, undo-absent and note edits
 * resume with a raw Resp that has no declared payload type.
 */
package app.daycare.api;

import anc.feature.daycare.api.data.ProgramRegistration;
import anc.feature.daycare.repository.service.request.CheckInRequest;
import anc.feature.daycare.repository.service.request.CheckOutRequest;
import anc.feature.daycare.repository.service.request.ParentNotesRequest;
import anc.feature.daycare.repository.service.request.SingleAbsentRequest;
import anc.feature.daycare.repository.service.resp.RespProgramSingleCheck;
import anc.foundation.restclient.Resp;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RegistrationApi {

  /**
   * Retrieve a list of programs (registrations) by user ID.
   *
   * @param kidId The kid's ID
   * @param date The date string
   */
  @GET(
    "/{orgId}/rest/v1/daycare/sites/{siteId}/kids/{customerId}/programs/date/{date}"
  )
  Object getProgramsByDate(
    @Path("siteId") long siteId,
    @Path("customerId") long kidId,
    @Path("date") String date,
    @Path("orgId") String orgId,
    @Header("Authorization") String accessToken,
    @Query("registrationId") String registrationIds,
    @Query("program_ids") String programIds,
    @Query("check_action") String checkAction,
    Continuation<? super Resp<List<ProgramRegistration>>> continuation
  );

  /**
   * Retrieve a list of programs (registrations) by user ID.
   *
   * @param customerId The kid's ID
   * @param date The date string
   */
  @GET(
    "/{orgId}/rest/v1/daycare/centers/{centerId}/kids/{customerId}/programs/date/{date}"
  )
  Object getProgramsByCenter(
    @Path("centerId") long centerId,
    @Path("customerId") long customerId,
    @Path("date") String date,
    @Path("orgId") String orgId,
    @Header("Authorization") String accessToken,
    @Query("registrationId") String registrationIds,
    @Query("program_ids") String programIds,
    @Query("check_action") String checkAction,
    Continuation<? super Resp<List<ProgramRegistration>>> continuation
  );

  /**
   * Multipart lets the signature travel as a MultipartBody.Part. The registration and history ids
   * pick the history entry under that registration, and the call resumes with a String inside
   * Resp.
   */
  @Multipart
  @POST(
    "/{orgId}/rest/v1/daycare/registrations/{registrationId}/histories/{historyId}/signature"
  )
  Object uploadSignature(
    @Path("registrationId") long registrationId,
    @Path("historyId") long historyId,
    @Part MultipartBody.Part file,
    @Path("orgId") String orgId,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp<String>> continuation
  );

  /**
   * Undo the modifications by historyId.
   */
  @PUT(
    "/{orgId}/rest/v1/daycare/registrations/{registrationId}/histories/{historyId}/undo-action"
  )
  Object undoAction(
    @Path("registrationId") long registrationId,
    @Path("historyId") long histId,
    @Path("orgId") String orgId,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp> continuation
  );

  /**
   * Check-in posts to a v2 path while check-out and the remaining actions use v1. Check-in and
   * check-out both resume with RespProgramSingleCheck, the same type CheckResultHolder carries.
   */
  @POST("/{orgId}/rest/v2/daycare/registrations/{registrationId}/check-in")
  Object checkIn(
    @Path("registrationId") long regId,
    @Body CheckInRequest checkInRequest,
    @Path("orgId") String orgId,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp<RespProgramSingleCheck>> continuation
  );

  /**
   * Takes a CheckOutRequest body for the registration given by regId.
   */
  @POST("/{orgId}/rest/v1/daycare/registrations/{registrationId}/check-out")
  Object checkOut(
    @Path("registrationId") long regId,
    @Body CheckOutRequest checkOutRequest,
    @Path("orgId") String orgId,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp<RespProgramSingleCheck>> continuation
  );

  /**
   * Sends a SingleAbsentRequest body; its counterpart undoAbsent takes no body at all.
   */
  @POST("/{orgId}/rest/v1/daycare/registrations/{registrationId}/absent")
  Object markAbsent(
    @Path("registrationId") long regId,
    @Path("orgId") String orgId,
    @Body SingleAbsentRequest absentReq,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp<String>> continuation
  );

  /**
   * Posts with no body, so only the registration id in the path says what to revert. The untyped
   * Resp carries no payload type.
   */
  @POST("/{orgId}/rest/v1/daycare/registrations/{registrationId}/undoabsent")
  Object undoAbsent(
    @Path("registrationId") long regId,
    @Path("orgId") String orgId,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp> continuation
  );

  /**
   * The notes change travels in a ParentNotesRequest body. Like undoAbsent, this call resumes with
   * an untyped Resp.
   */
  @POST("/{orgId}/rest/v1/daycare/registrations/{registrationId}/modify-notes")
  Object modifyNotes(
    @Path("registrationId") long regId,
    @Path("orgId") String orgId,
    @Body ParentNotesRequest command,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp> continuation
  );
}
