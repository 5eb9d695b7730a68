package anc.feature.daycare.view.kiosk;

import app.resource.viewmodel.ResourceActivity;

import d.v.s0;

import o.q.a.a;
import o.q.b.j;
import o.q.b.k_2;

public final class CheckInStoreProvider extends k_2 implements a {
    public final ResourceActivity activity;

    /**
     * Holds the activity that owns the view model's store.
     */
    public CheckInStoreProvider(ResourceActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Returns the activity's own store, so the check-in view model is scoped to this activity.
     */
    @Override
    public s0 b() {
        s0 store = this.activity.n();
        j.d(store, "viewModelStore");
        return store;
    }
}
