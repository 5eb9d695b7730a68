package app.daycare.checkin.history;

import app.daycare.api.KidService;
import app.daycare.repository.CustomerRepositoryImpl;

import app.restclient.ApiFactory;

import o.q.a.a;

public final class KidRepositoryProvider extends o.q.b.k_2 implements a {
    public static final KidRepositoryProvider INSTANCE = new KidRepositoryProvider();

    public KidRepositoryProvider() {
        super(0);
    }

    @Override
    public Object b() {
        Object createService = ApiFactory.createService(KidService.class);
        o.q.b.j.d(createService, "createService(KidService::class.java)");
        return new CustomerRepositoryImpl((KidService) createService);
    }
}
