package net.landevex;

import anc.foundation.restclient.Resp;

import android.text.TextUtils;

import app.restclient.ApiConfig;
import app.restclient.ResponseListType;
import app.error.ApiException;

import com.app.core.module.AppModule;
import com.app.core.module.ModuleRegistry;
import app.environment.config.error.UnknownEnvironmentException;
import com.app.logger.TaggedLogger;
import app.logging.api.LoggerFactory;
import app.logging.api.LoggerSink;
import net.ellazo.ClientRef;
import net.ellazo.RetrofitApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import m.d.d.k_2;

import o.m.h;
import o.m.l_2;
import o.q.b.j;

import q.a0;
import q.f0;
import q.j0;
import q.k0;
import q.p0.h.g;
import q.y;
import q.z;

/**
 * Fails fast when the device is offline and re-sends the request with a rebuilt header set. When a
 * client is set, it also turns parseable error responses into ApiException.
 */
public class NetworkInterceptor implements a0 {

  public final ClientRef client;

  public NetworkInterceptor(ClientRef client) {
    this.client = client;
  }

  @Override public k0 a(a0.a chain) {
    RetrofitApi api;
    // A non-null client must be an ApiConfig, or the cast throws ClassCastException. Both branches
    // do the same module lookup and offline check.
    if (client != null) {
      ApiConfig apiConfig = (ApiConfig) this.client;
      AppModule appModule = ModuleRegistry.ServiceLocator;
      api = ((RetrofitApi) appModule.getModule("RetrofitClientApi"));
      // Offline is reported as UnknownEnvironmentException, and nothing is sent.
      if (!api.isNetworkAvailable(appModule.context)) {
        throw new UnknownEnvironmentException("Local network offline.");
      }
    } else {
      api = ((RetrofitApi) ModuleRegistry.ServiceLocator.getModule(
          "RetrofitClientApi"));
      if (!api.isNetworkAvailable(ModuleRegistry.ServiceLocator.context)) {
        throw new UnknownEnvironmentException("Local network offline.");
      }
    }

    g realChain = (g) chain;
    f0 request = realChain.f;

    // rebuild the request with the configured headers
    Objects.requireNonNull(request);
    j.e(request, "request");
    new LinkedHashMap<Class<?>, Object>();
    z url = request.b;
    String method = request.c;
    j0 body = request.e_2;
    // An empty map is replaced by a fresh one instead of being copied.
    Map map = request.f_3.isEmpty() ? new LinkedHashMap<Class<?>, Object>()
        : h.F(request.f_3);
    y.a headers = request.d.j();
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
        // Headers with a null or empty value are skipped rather than added.
        if (!TextUtils.isEmpty(value)) {
          j.e(str, "name");
          j.e(value, "value");
          headers.a(str, value);
        }
      }
    }
    if (url != null) {
      y system = headers.c();
      byte[] emptyBytes = q.p0.c_2.a_4;
      j.e(map, "$this$toImmutableMap");
      // An empty map becomes a shared instance. Otherwise a read-only copy keeps later changes to
      // map from reaching the new request.
      if (map.isEmpty()) {
        map = l_2.g;
      } else {
        Map unmodifiableMap = Collections.unmodifiableMap(new LinkedHashMap(map));
        j.d(unmodifiableMap, "Collections.unmodifiableMap(LinkedHashMap(this))");
        map = unmodifiableMap;
      }
      k0 response = realChain
          .c(new f0(url, method, system, body, map));

      // Error handling needs a client. Without one, responses with status 400 or above are
      // returned unchanged.
      if (response.j_2 >= 400 && this.client != null) {
        ApiConfig apiConfig3 = (ApiConfig) this.client;
        Resp resp = null;
        if (response.j_2 >= 400 && (response.m_3 != null)) {
          try {
            // Any failure while reading or parsing the body is only logged, and the original
            // response is then returned.
            String errJson = response.f(4096L).g();
            if (!TextUtils.isEmpty(errJson)) {
              LoggerSink logger = LoggerFactory.getLogger();
              String message = "error json = " + errJson;
              ((TaggedLogger) logger).log(ApiConfig.class, message);
              resp = (Resp) new k_2().c(errJson,
                  new ResponseListType(apiConfig3).b);
            }
          } catch (Exception e) {
            LoggerSink logger2 = LoggerFactory.getLogger();
            Object[] errorArgs = {e};
            Objects.requireNonNull((TaggedLogger) logger2);
            TaggedLogger.forClass(ApiConfig.class)
                .b("HandleErrorResponseException()", errorArgs);
          }
          // Only a parsed error body becomes an exception. An empty or unparseable body leaves the
          // error response for the caller.
          if (resp != null) {
            ApiException exception
                = new ApiException(
                response.j_2, resp);
            LoggerSink logger4 = LoggerFactory.getLogger();
            Object[] exceptionArgs = {exception};
            Objects.requireNonNull((TaggedLogger) logger4);
            TaggedLogger.forClass(ApiConfig.class)
                .b("HandleErrorResponseException", exceptionArgs);
            throw exception;
          }
        }
      }

      return response;
    } else {
      // A request always needs a URL; a null URL stops the chain here.
      throw new IllegalStateException(
          "url == null".toString()
      );
    }
  }
}
