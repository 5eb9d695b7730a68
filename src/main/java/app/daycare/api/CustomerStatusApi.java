/*
 * Declares a Retrofit endpoint that posts a batch of customer status summary requests for one
 * organization. The call suspends until the server answers with a list of status entries wrapped
 * in Resp.
 */
package app.daycare.api;

import anc.feature.daycare.repository.service.CustomerStatusSummaryReq;
import anc.feature.daycare.repository.service.resp.RespCustomerStatus;
import anc.foundation.restclient.Resp;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface CustomerStatusApi {

  @HTTP(hasBody = true, method = "POST", path = "/{orgId}/rest/v2/customer/statussummary")
  Object postCustomerStatusSummary(
    @Body List<CustomerStatusSummaryReq> request,
    @Path("orgId") String orgId,
    @Header("Authorization") String accessToken,
    Continuation<? super Resp<List<RespCustomerStatus>>> continuation
  );
}
