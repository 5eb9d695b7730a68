package app.daycare.api

import anc.feature.daycare.repository.domain.kiosk.ReqKioskCheckIn
import anc.feature.daycare.repository.domain.kiosk.RespKioskCenter
import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckIn
import anc.feature.daycare.repository.domain.kiosk.RespKioskFacility
import anc.feature.daycare.repository.domain.kiosk.RespKioskProgram
import anc.foundation.restclient.Resp

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kiosk service.
 */
interface KioskApi {
  /**
   * Lists centers. getFacilities and getKioskPrograms are both scoped by a centerId.
   */
  @GET("/{orgId}/rest/v1/sites/centers")
  suspend fun getCenters(
    @Path("orgId") orgId: String,
    @Header("Authorization") accessToken: String
  ): Resp<List<RespKioskCenter>>

  /**
   * Facilities belong to one center. getKioskPrograms takes facility_ids as a single string and
   * drops that filter when it is null. kioskCheckIn sends a Workstation header, which Retrofit
   * omits when the value is null.
   */
  @GET("/{orgId}/rest/v1/sites/centers/{centerId}/facilities")
  suspend fun getFacilities(
    @Path("orgId") orgId: String,
    @Path("centerId") centerId: Long,
    @Header("Authorization") accessToken: String
  ): Resp<List<RespKioskFacility>>

  /**
   * Retrieve program list for kiosk center by centerId and date.
   *
   * @param siteId Site ID
   * @param centerId The program center ID
   * @param date Program date
   * @param facilityIds Facility IDs
   */
  @GET("/{orgId}/rest/v1/sites/{siteId}/centers/{centerId}/programs/{date}")
  suspend fun getKioskPrograms(
    @Path("siteId") siteId: Long,
    @Path("centerId") centerId: Long,
    @Path("date") date: String,
    @Path("orgId") orgId: String,
    @Header("Authorization") accessToken: String,
    @Query("facility_ids") facilityIds: String?
  ): Resp<List<RespKioskProgram>>

  /**
   * Kiosk check in.
   *
   * @param reqKioskCheckIn CheckIn content
   */
  @POST("/{orgId}/rest/v1/daycare/registrations/kioskcheckin")
  suspend fun kioskCheckIn(
    @Path("orgId") orgId: String,
    @Body reqKioskCheckIn: ReqKioskCheckIn,
    @Header("Workstation") workstationId: String?,
    @Header("Authorization") accessToken: String
  ): Resp<RespKioskCheckIn>
}
