package net.ellazo;

import app.environment.config.EnvironmentApi;

import java.util.List;

import q.a0;

import s.e;
import s.h;

/**
 * Builds service instances; callers also use it to check network availability and to read the
 * current environment config.
 */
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
      e.a callFactory,
      h.a converterFactory,
      ClientRef clientRef,
      List<a0> interceptors
  );
}
