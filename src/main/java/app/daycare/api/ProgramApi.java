package app.daycare.api;

import anc.feature.daycare.repository.domain.kiosk.RespProgramSettings;
import anc.feature.daycare.repository.service.resp.KidVO;
import anc.feature.daycare.repository.service.resp.ProgramVO;
import anc.foundation.restclient.Resp;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * In getPrograms, type fills a path segment, and a slash in it would be encoded rather than split
 * the path. pageindex and pagesize are primitives and always sent; program_ids is dropped when
 * null.
 */
public interface ProgramApi {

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
  Object getPrograms(
    @Path("id") long id,
    @Path("type") String type,
    @Path("date") String date,
    @Path("orgId") String orgId,
    @Query("program_ids") String programIds,
    @Query("pageindex") int pageIndex,
    @Query("pagesize") int pageSize,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp<List<ProgramVO>>> continuation
  );

  /**
   * Needs the Workstation header as well as Authorization.
   */
  @GET("/{orgId}/rest/v1/program/setting")
  Object getProgramSettings(
    @Path("orgId") String orgId,
    @Header("Workstation") String workstationId,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp<RespProgramSettings>> continuation
  );

  @GET("/{orgId}/rest/v1/programs/{pid}/sessiondates/{sid}")
  Object getSessionProgram(
    @Path("pid") long programId,
    @Path("sid") long sessionId,
    @Path("orgId") String orgId,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp<ProgramVO>> continuation
  );

  /**
   * Paging for session kids travels in the page_info header, unlike the query paging of
   * getPrograms.
   */
  @GET("/{orgId}/rest/v1/programs/{pid}/sessiondates/{sid}/kids")
  Object getSessionKids(
    @Header("page_info") String pageInfoHeader,
    @Path("pid") long programId,
    @Path("sid") long sessionId,
    @Path("orgId") String orgId,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp<List<KidVO>>> continuation
  );
}
