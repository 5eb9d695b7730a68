package app.user.login

import anc.feature.user.api.data.OrgModule
import anc.feature.user.api.data.OrgSettings
import anc.feature.user.repository.service.request.AuthenticateUserReq
import anc.feature.user.repository.service.resp.RespKeycloak
import anc.foundation.restclient.Resp

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit interface for the login flow. Each method is a suspend function. Every path starts with
 * the organization id.
 */
interface AuthService {

    /**
     * This posts to the same token path as loginUser, refreshToken and exchangeToken in UserApi.
     * Only the body type tells them apart.
     */
    @POST("/{orgId}/rest/v1/authentication/token")
    suspend fun authenticate(
            @Path("orgId") orgId: String,
            @Body body: AuthenticateUserReq): Resp<Any>

    @GET("/{orgId}/rest/v1/login/way/{way}")
    suspend fun getLoginWay(
            @Path("orgId") orgId: String,
            @Path("way") way: String): Resp<RespKeycloak>

    @GET("/{orgId}/rest/v1/mobile/organization/access")
    suspend fun getOrgModules(
            @Path("orgId") orgId: String,
            @Header("Authorization") authorization: String): Resp<List<OrgModule>>

    @GET("/{orgId}/rest/v1/mobile/organization/setting")
    suspend fun getOrgSettings(
            @Path("orgId") orgId: String,
            @Header("Authorization") authorization: String): Resp<OrgSettings>

    @GET("/{orgId}/rest/v1/login/ways")
    suspend fun getLoginWays(
            @Path("orgId") orgId: String): Resp<List<String>>
}
