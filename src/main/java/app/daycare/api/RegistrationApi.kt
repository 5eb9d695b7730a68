package app.daycare.api

import anc.feature.daycare.api.data.ProgramRegistration
import anc.feature.daycare.repository.service.request.CheckInRequest
import anc.feature.daycare.repository.service.request.CheckOutRequest
import anc.feature.daycare.repository.service.request.ParentNotesRequest
import anc.feature.daycare.repository.service.request.SingleAbsentRequest
import anc.feature.daycare.repository.service.resp.RespProgramSingleCheck
import anc.foundation.restclient.Resp

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method is a suspend function, so Retrofit sees its Continuation as the last parameter. Null
 * query values are left out of the URL.
 */
interface RegistrationApi {

  /**
   * Retrieve a list of programs (registrations) by user ID.
   *
   * @param kidId The kid's ID
   * @param date The date string
   */
  @GET(
    "/{orgId}/rest/v1/daycare/sites/{siteId}/kids/{customerId}/programs/date/{date}"
  )
  suspend fun getProgramsByDate(
    @Path("siteId") siteId: Long,
    @Path("customerId") kidId: Long,
    @Path("date") date: String,
    @Path("orgId") orgId: String,
    @Header("Authorization") accessToken: String,
    @Query("registrationId") registrationIds: String?,
    @Query("program_ids") programIds: String?,
    @Query("check_action") checkAction: String?
  ): Resp<List<ProgramRegistration>>

  /**
   * Retrieve a list of programs (registrations) by user ID.
   *
   * @param customerId The kid's ID
   * @param date The date string
   */
  @GET(
    "/{orgId}/rest/v1/daycare/centers/{centerId}/kids/{customerId}/programs/date/{date}"
  )
  suspend fun getProgramsByCenter(
    @Path("centerId") centerId: Long,
    @Path("customerId") customerId: Long,
    @Path("date") date: String,
    @Path("orgId") orgId: String,
    @Header("Authorization") accessToken: String,
    @Query("registrationId") registrationIds: String?,
    @Query("program_ids") programIds: String?,
    @Query("check_action") checkAction: String?
  ): Resp<List<ProgramRegistration>>

  @Multipart
  @POST(
    "/{orgId}/rest/v1/daycare/registrations/{registrationId}/histories/{historyId}/signature"
  )
  suspend fun uploadSignature(
    @Path("registrationId") regId: Long,
    @Path("historyId") history: Long,
    @Part file: MultipartBody.Part,
    @Path("orgId") orgId: String,
    @Header("Authorization") accessToken: String
  ): Resp<String>

  /**
   * Undo the modifications by historyId.
   */
  @PUT(
    "/{orgId}/rest/v1/daycare/registrations/{registrationId}/histories/{historyId}/undo-action"
  )
  suspend fun undoAction(
    @Path("registrationId") registrationId: Long,
    @Path("historyId") histId: Long,
    @Path("orgId") orgId: String,
    @Header("Authorization") accessToken: String
  ): Resp<Any>

  /**
   * Check-in is on the v2 path, while check-out, absence and notes stay on v1. Each body type must
   * match its path version.
   */
  @POST("/{orgId}/rest/v2/daycare/registrations/{registrationId}/check-in")
  suspend fun checkIn(
    @Path("registrationId") registrationId: Long,
    @Body requestBody: CheckInRequest,
    @Path("orgId") orgId: String,
    @Header("Authorization") accessToken: String
  ): Resp<RespProgramSingleCheck>

  /**
   * Returns the same RespProgramSingleCheck type as checkIn, so both results can be handled alike.
   */
  @POST("/{orgId}/rest/v1/daycare/registrations/{registrationId}/check-out")
  suspend fun checkOut(
    @Path("registrationId") regId: Long,
    @Body checkOutRequest: CheckOutRequest,
    @Path("orgId") orgId: String,
    @Header("Authorization") accessToken: String
  ): Resp<RespProgramSingleCheck>

  /**
   * Absence details go in the body, while undoAbsent sends no body.
   */
  @POST("/{orgId}/rest/v1/daycare/registrations/{registrationId}/absent")
  suspend fun markAbsent(
    @Path("registrationId") regId: Long,
    @Path("orgId") orgId: String,
    @Body absentReq: SingleAbsentRequest,
    @Header("Authorization") accessToken: String
  ): Resp<String>

  /**
   * Resp of Any, so the caller gets no typed payload back.
   */
  @POST("/{orgId}/rest/v1/daycare/registrations/{registrationId}/undoabsent")
  suspend fun undoAbsent(
    @Path("registrationId") regId: Long,
    @Path("orgId") orgId: String,
    @Header("Authorization") accessToken: String
  ): Resp<Any>

  /**
   * Same untyped Resp as undoAbsent, so only success or failure of the call comes back.
   */
  @POST("/{orgId}/rest/v1/daycare/registrations/{registrationId}/modify-notes")
  suspend fun modifyNotes(
    @Path("registrationId") regId: Long,
    @Path("orgId") orgId: String,
    @Body command: ParentNotesRequest,
    @Header("Authorization") accessToken: String
  ): Resp<Any>
}
