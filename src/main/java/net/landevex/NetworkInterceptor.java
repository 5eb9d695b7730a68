/*
 * OkHttp interceptor that refuses to send when the network is down, forwards a rebuilt request
 * with configured headers, and turns error responses into exceptions. Before proceeding, it looks
 * up RetrofitClientApi in ModuleRegistry and throws UnknownEnvironmentException if
 * isNetworkAvailable returns false. When a ClientRef was given and the status is 400 or higher, up
 * to 4096 bytes of the body are logged and parsed with Gson into a Resp, and an ApiException
 * carrying the status is thrown. Otherwise the response is returned unchanged.
 */
package net.landevex;

import anc.foundation.restclient.Resp;

import android.text.TextUtils;

import app.restclient.ApiConfig;
import app.restclient.ResponseListType;
import app.error.ApiException;

import lib.core.module.registry.AppModule;
import lib.core.module.registry.ModuleRegistry;
import app.environment.config.error.UnknownEnvironmentException;
import lib.core.logger.TimberLogger;
import app.logging.api.LoggerFactory;
import app.logging.api.LoggerSink;
import net.ellazo.ClientRef;
import net.ellazo.RetrofitApi;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {

  public final ClientRef client;

  public NetworkInterceptor(ClientRef client) {
    this.client = client;
  }

  @Override public Response intercept(Interceptor.Chain chain) throws IOException {
    RetrofitApi api;
    // Both branches perform the same lookup and check; the client only selects the branch, so a
    // null client still gets the offline check.
    if (client != null) {
      ApiConfig apiConfig = (ApiConfig) this.client;
      AppModule appModule = ModuleRegistry.INSTANCE.getAppModule();
      api = ((RetrofitApi) appModule.getApi("RetrofitClientApi"));
      if (!api.isNetworkAvailable(appModule.context)) {
        throw new UnknownEnvironmentException("Local network offline.");
      }
    } else {
      api = ((RetrofitApi) ModuleRegistry.INSTANCE.getAppModule().getApi(
          "RetrofitClientApi"));
      if (!api.isNetworkAvailable(ModuleRegistry.INSTANCE.getAppModule().context)) {
        throw new UnknownEnvironmentException("Local network offline.");
      }
    }

    Request request = chain.request();

    // rebuild the request with the configured headers
    Objects.requireNonNull(request);
    // The builder starts as a copy of the original request, and headers are added on top of it.
    Request.Builder headers = request.newBuilder();
    ClientRef clientRef = this.client;
    Map headersMap = null;
    if (clientRef != null) {
      ApiConfig apiConfig2 = (ApiConfig) clientRef;
      headersMap = new HashMap<String, String>();
    }
    if (headersMap != null) {
      for (Object key : headersMap.keySet()) {
        String str = (String) key;
        String value = (String) headersMap.get(str);
        // Entries with null or empty values are skipped rather than sent as blank headers.
        if (!TextUtils.isEmpty(value)) {
          headers.addHeader(str, value);
        }
      }
    }
    if (request.url() != null) {
      Response response = chain.proceed(headers.build());

      if (response.code() >= 400 && this.client != null) {
        ApiConfig apiConfig3 = (ApiConfig) this.client;
        Resp resp = null;
        if (response.code() >= 400 && (response.body() != null)) {
          try {
            // peekBody copies at most 4096 bytes without consuming the body, so a response that is
            // passed on can still be read; longer error bodies are cut off and may fail to parse.
            String errJson = response.peekBody(4096L).string();
            if (!TextUtils.isEmpty(errJson)) {
              LoggerSink logger = LoggerFactory.getInstance();
              String message = "error json = " + errJson;
              logger.log(ApiConfig.class, message);
              resp = (Resp) new Gson().fromJson(errJson,
                  new ResponseListType(apiConfig3).getType());
            }
          } catch (Exception e) {
            // A parse or logging failure leaves resp null, so the error response is returned
            // instead of an exception being thrown.
            TimberLogger.forClass(ApiConfig.class)
                .error(e, "HandleErrorResponseException()");
          }
          if (resp != null) {
            ApiException exception
                = new ApiException(
                response.code(), resp);
            TimberLogger.forClass(ApiConfig.class)
                .error(exception, "HandleErrorResponseException");
            throw exception;
          }
        }
      }

      return response;
    } else {
      // Reached only when the request has no URL.
      throw new IllegalStateException(
          "url == null".toString()
      );
    }
  }
}
