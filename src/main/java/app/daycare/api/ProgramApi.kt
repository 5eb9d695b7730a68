package app.daycare.api

import anc.feature.daycare.repository.domain.kiosk.RespProgramSettings
import anc.feature.daycare.repository.service.resp.KidVO
import anc.feature.daycare.repository.service.resp.ProgramVO
import anc.foundation.restclient.Resp

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * In getPrograms, type fills a path segment, and a slash in it would be encoded rather than split
 * the path. pageindex and pagesize are primitives and always sent; program_ids is dropped when
 * null.
 */
interface ProgramApi {

  /**
   * Retrieve a list of programs for the given date.
   *
   * @param id kidId or centerId
   * @param type path segment before the id
   * @param date the program date
   * @param programIds optional program id filter
   * @param pageIndex page index
   * @param pageSize page size
   */
  @GET("/{orgId}/rest/v1/{type}/{id}/programs/date/{date}")
  suspend fun getPrograms(
    @Path("id") id: Long,
    @Path("type") type: String,
    @Path("date") date: String,
    @Path("orgId") orgId: String,
    @Query("program_ids") programIds: String?,
    @Query("pageindex") pageIndex: Int,
    @Query("pagesize") pageSize: Int,
    @Header("Authorization") accessToken: String
  ): Resp<List<ProgramVO>>

  /**
   * Needs the Workstation header as well as Authorization.
   */
  @GET("/{orgId}/rest/v1/program/setting")
  suspend fun getProgramSettings(
    @Path("orgId") orgId: String,
    @Header("Workstation") kioskId: String?,
    @Header("Authorization") token: String
  ): Resp<RespProgramSettings>

  @GET("/{orgId}/rest/v1/programs/{pid}/sessiondates/{sid}")
  suspend fun getSessionProgram(
    @Path("pid") programId: Long,
    @Path("sid") sessionId: Long,
    @Path("orgId") orgId: String,
    @Header("Authorization") accessToken: String
  ): Resp<ProgramVO>

  /**
   * Paging for session kids travels in the page_info header, unlike the query paging of
   * getPrograms.
   */
  @GET("/{orgId}/rest/v1/programs/{pid}/sessiondates/{sid}/kids")
  suspend fun getSessionKids(
    @Header("page_info") filter: String?,
    @Path("pid") programId: Long,
    @Path("sid") sessionId: Long,
    @Path("orgId") orgId: String,
    @Header("Authorization") accessToken: String
  ): Resp<List<KidVO>>
}
