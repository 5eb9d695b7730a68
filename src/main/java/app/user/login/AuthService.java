/*
 * Retrofit service for the login flow, with every path scoped by the organisation id. Each method
 * is a Kotlin suspend function seen from Java: it takes a Continuation and returns Object, so it
 * has to be called from a coroutine. Authentication posts credentials to the token endpoint. The
 * login-way lookups send no Authorization header, while the organisation module and settings calls
 * require one.
 */
package app.user.login;

import anc.feature.user.api.data.OrgModule;
import anc.feature.user.api.data.OrgSettings;
import anc.feature.user.repository.service.request.AuthenticateUserReq;
import anc.feature.user.repository.service.resp.RespKeycloak;
import anc.foundation.restclient.Resp;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AuthService {

    /**
     * The continuation uses a raw Resp, so this call declares no typed payload.
     */
    @POST("/{orgId}/rest/v1/authentication/token")
    Object authenticate(
            @Path("orgId") String orgId,
            @Body AuthenticateUserReq body,
            Continuation<? super Resp> continuation);

    @GET("/{orgId}/rest/v1/login/way/{way}")
    Object getLoginWay(
            @Path("orgId") String orgId,
            @Path("way") String way,
            Continuation<? super Resp<RespKeycloak>> continuation);

    @GET("/{orgId}/rest/v1/mobile/organization/access")
    Object getOrgModules(
            @Path("orgId") String orgId,
            @Header("Authorization") String authorization,
            Continuation<? super Resp<List<OrgModule>>> continuation);

    @GET("/{orgId}/rest/v1/mobile/organization/setting")
    Object getOrgSettings(
            @Path("orgId") String orgId,
            @Header("Authorization") String authorization,
            Continuation<? super Resp<OrgSettings>> continuation);

    @GET("/{orgId}/rest/v1/login/ways")
    Object getLoginWays(
            @Path("orgId") String orgId,
            Continuation<? super Resp<List<String>>> continuation);
}
