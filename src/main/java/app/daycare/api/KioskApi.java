/*
 * Declares the Retrofit calls a check-in kiosk uses: list the organization's centers, list one
 * center's facilities, list the programs of a site and center on a date, and post a kiosk
 * check-in. Every call takes the organization id as a path segment and sends the access token as
 * the Authorization header. Each one resumes its continuation with the payload wrapped in Resp.
 * The check-in also sends the given workstation id in a Workstation header.
 */
package app.daycare.api;

import anc.feature.daycare.repository.domain.kiosk.ReqKioskCheckIn;
import anc.feature.daycare.repository.domain.kiosk.RespKioskCenter;
import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckIn;
import anc.feature.daycare.repository.domain.kiosk.RespKioskFacility;
import anc.feature.daycare.repository.domain.kiosk.RespKioskProgram;
import anc.foundation.restclient.Resp;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Kiosk service.
 */
public interface KioskApi {
  /**
   * Takes no filter beyond the organization, so the whole center list comes back in one Resp.
   */
  @GET("/{orgId}/rest/v1/sites/centers")
  Object getCenters(
    @Path("orgId") String orgId,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp<List<RespKioskCenter>>> continuation
  );

  /**
   * centerId is a long path value, so it is always present and picks the center whose facilities
   * are listed. The same kind of id also fills the centerId segment of the program query.
   */
  @GET("/{orgId}/rest/v1/sites/centers/{centerId}/facilities")
  Object getFacilities(
    @Path("orgId") String orgId,
    @Path("centerId") long centerId,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp<List<RespKioskFacility>>> continuation
  );

  /**
   * Retrieve program list for kiosk center by centerId and date.
   *
   * @param siteId Site ID
   * @param centerId The program center ID
   * @param date Program date
   * @param facilityIds Facility IDs
   */
  @GET("/{orgId}/rest/v1/sites/{siteId}/centers/{centerId}/programs/{date}")
  Object getKioskPrograms(
    @Path("siteId") long siteId,
    @Path("centerId") long centerId,
    @Path("date") String date,
    @Path("orgId") String orgId,
    @Header("Authorization") String accessToken,
    @Query("facility_ids") String facilityIds,
    Continuation<? super Resp<List<RespKioskProgram>>> continuation
  );

  /**
   * Kiosk check in.
   *
   * @param reqKioskCheckIn CheckIn content
   */
  @POST("/{orgId}/rest/v1/daycare/registrations/kioskcheckin")
  Object kioskCheckIn(
    @Path("orgId") String orgId,
    @Body ReqKioskCheckIn reqKioskCheckIn,
    @Header("Workstation") String workstationId,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp<RespKioskCheckIn>> continuation
  );
}
