/*
 * On each invoke, supplies a new CustomerRepositoryImpl built on the RegistrationApi service
 * obtained from ApiFactory. The single shared INSTANCE keeps no state between calls, so any caller
 * can reuse it.
 */
package app.daycare.checkin.history;

import app.daycare.api.RegistrationApi;
import app.daycare.repository.CustomerRepositoryImpl;

import app.restclient.ApiFactory;

import kotlin.jvm.functions.Function0;

public final class KidRepositoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final KidRepositoryProvider INSTANCE = new KidRepositoryProvider();

    public KidRepositoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Object createService = ApiFactory.fetch(RegistrationApi.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createService, "createService(KidService::class.java)");
        return new CustomerRepositoryImpl((RegistrationApi) createService);
    }
}
