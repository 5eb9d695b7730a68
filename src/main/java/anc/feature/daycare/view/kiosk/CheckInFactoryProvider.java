package anc.feature.daycare.view.kiosk;

import app.resource.viewmodel.ResourceActivity;

import d.v.r0;

import o.q.a.a;
import o.q.b.j;
import o.q.b.k_2;

public final class CheckInFactoryProvider extends k_2 implements a {
    public final ResourceActivity activity;

    /**
     * Holds the activity whose default factory builds the check-in view model.
     */
    public CheckInFactoryProvider(ResourceActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Reads the factory from the activity each time it is called. The factory must be available
     * when the view model is first requested.
     */
    @Override
    public r0.b b() {
        ResourceActivity resourceActivity = this.activity;

        r0.b bVar = resourceActivity.j();
        j.d(bVar, "defaultViewModelProviderFactory");
        return bVar;
    }
}
