/*
 * Extends EnvironmentApi with execute, which returns a service instance of the given class built
 * from the host, environment, three timeouts, an error-interceptor flag, call adapter and
 * converter factories, a ClientRef and extra OkHttp interceptors.
 */
package net.ellazo;

import app.environment.config.EnvironmentApi;

import java.util.List;

import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public interface RetrofitApi extends EnvironmentApi {

  /**
   * Returns an instance of {@code service} built with the given settings.
   */
  <T> T execute(
      String fqdn,
      String environment,
      Class<T> service,
      int connectTimeoutSeconds,
      int readTimeoutSeconds,
      int writeTimeoutSeconds,
      boolean addErrorInterceptor,
      CallAdapter.Factory callFactory,
      Converter.Factory converterFactory,
      ClientRef clientRef,
      List<Interceptor> interceptors
  );
}
