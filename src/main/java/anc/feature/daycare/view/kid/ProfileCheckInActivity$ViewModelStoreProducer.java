package anc.feature.daycare.view.kid;

import androidx.activity.ComponentActivity;

import d.v.ViewModelStore;

import o.q.a.Function0;
import o.q.b.Intrinsics;
import o.q.b.Lambda;

/**
 * Store producer for the view-model lazy in ProfileCheckInActivity. It returns the activity's
 * ViewModelStore, so the view model belongs to that activity instance.
 */
public final class ProfileCheckInActivity$ViewModelStoreProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object b() {
        ViewModelStore store = activity.n();
        Intrinsics.d(store, "viewModelStore");
        return store;
    }

    public ProfileCheckInActivity$ViewModelStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
