/*
 * Retrofit service for user session calls scoped by organisation id, declared as Kotlin suspend
 * functions that take a Continuation and return Object. Three methods post to the same token
 * endpoint: refresh, exchange and login. The remaining calls cover logout, customer options, a
 * user's sites and the country list, and each of them passes the Authorization header.
 */
package app.user.login;

import anc.feature.user.api.data.CustomerOptions;
import anc.feature.user.api.data.LabelValue;
import anc.feature.user.repository.service.request.AuthenticateExchangeTokenReq;
import anc.feature.user.repository.service.request.AuthenticateUserReq;
import anc.feature.user.repository.service.request.RefreshTokenReq;
import anc.feature.user.repository.service.resp.RefreshTokenResp;
import anc.feature.user.repository.service.resp.RespSite;
import anc.feature.user.repository.service.resp.RespUserCredential;
import anc.foundation.restclient.Resp;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserApi {

    /**
     * With a Unit continuation, no body is read and only completion or failure matters. Here the
     * Authorization argument comes before the path, unlike in the other methods, so callers must
     * follow this order.
     */
    @POST("/{orgId}/rest/v1/authentication/logout")
    Object logout(
            @Header("Authorization") String auth,
            @Path("orgId") String orgId,
            Continuation<? super Unit> continuation);

    @GET("/{orgId}/rest/v1/datadictionaries/customers/options")
    Object getCustomerOptions(
            @Path("orgId") String orgId,
            @Header("Authorization") String auth,
            Continuation<? super Resp<CustomerOptions>> continuation);

    /**
     * Shares its URL with exchangeToken and loginUser; only the body type and the response type
     * differ.
     */
    @POST("/{orgId}/rest/v1/authentication/token")
    Object refreshToken(
            @Path("orgId") String orgId,
            @Body RefreshTokenReq data,
            Continuation<? super Resp<RefreshTokenResp>> continuation);

    /**
     * The only call here on the v2 API; the long id is inserted into the path.
     */
    @GET("/{orgId}/rest/v2/users/{id}/sites")
    Object getUserSites(
            @Path("orgId") String orgId,
            @Path("id") long id,
            @Header("Authorization") String auth,
            Continuation<? super Resp<List<RespSite>>> continuation);

    /**
     * Countries arrive as a map from a string key to lists of label-value pairs.
     */
    @GET("/{orgId}/rest/v1/countries/simple")
    Object getCountries(
            @Path("orgId") String orgId,
            @Header("Authorization") String authorization,
            Continuation<? super Resp<Map<String, List<LabelValue>>>> continuation);

    @POST("/{orgId}/rest/v1/authentication/token")
    Object exchangeToken(
            @Path("orgId") String orgId,
            @Body AuthenticateExchangeTokenReq data,
            Continuation<? super Resp<RespUserCredential>> continuation);

    @POST("/{orgId}/rest/v1/authentication/token")
    Object loginUser(
            @Path("orgId") String orgId,
            @Body AuthenticateUserReq data,
            Continuation<? super Resp<RespUserCredential>> continuation);
}
