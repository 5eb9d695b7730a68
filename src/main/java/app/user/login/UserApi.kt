package app.user.login

import anc.feature.user.api.data.CustomerOptions
import anc.feature.user.api.data.LabelValue
import anc.feature.user.repository.service.request.AuthenticateExchangeTokenReq
import anc.feature.user.repository.service.request.AuthenticateUserReq
import anc.feature.user.repository.service.request.RefreshTokenReq
import anc.feature.user.repository.service.resp.RefreshTokenResp
import anc.feature.user.repository.service.resp.RespSite
import anc.feature.user.repository.service.resp.RespUserCredential
import anc.foundation.restclient.Resp

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit interface whose methods are Kotlin suspend functions. The Authorization header is
 * passed on each call, so endpoints that need it must be given it explicitly.
 */
interface UserApi {

    /**
     * The header comes before the orgId path here, unlike the other methods, so arguments must be
     * passed in this order. Unit means no response body is used.
     */
    @POST("/{orgId}/rest/v1/authentication/logout")
    suspend fun logout(
            @Header("Authorization") auth: String,
            @Path("orgId") orgId: String)

    @GET("/{orgId}/rest/v1/datadictionaries/customers/options")
    suspend fun getCustomerOptions(
            @Path("orgId") orgId: String,
            @Header("Authorization") auth: String): Resp<CustomerOptions>

    /**
     * Three methods here and one in AuthService post to this same token path. Only the request
     * body type and the expected response differ.
     */
    @POST("/{orgId}/rest/v1/authentication/token")
    suspend fun refreshToken(
            @Path("orgId") orgId: String,
            @Body data: RefreshTokenReq): Resp<RefreshTokenResp>

    /**
     * The id is inserted into the path in decimal form.
     */
    @GET("/{orgId}/rest/v2/users/{id}/sites")
    suspend fun getUserSites(
            @Path("orgId") orgId: String,
            @Path("id") id: Long,
            @Header("Authorization") auth: String): Resp<List<RespSite>>

    @GET("/{orgId}/rest/v1/countries/simple")
    suspend fun getCountries(
            @Path("orgId") orgId: String,
            @Header("Authorization") authorization: String): Resp<Map<String, List<LabelValue>>>

    @POST("/{orgId}/rest/v1/authentication/token")
    suspend fun exchangeToken(
            @Path("orgId") orgId: String,
            @Body data: AuthenticateExchangeTokenReq): Resp<RespUserCredential>

    @POST("/{orgId}/rest/v1/authentication/token")
    suspend fun loginUser(
            @Path("orgId") orgId: String,
            @Body data: AuthenticateUserReq): Resp<RespUserCredential>
}
