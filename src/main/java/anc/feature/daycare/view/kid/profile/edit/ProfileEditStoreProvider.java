package anc.feature.daycare.view.kid.profile.edit;

import androidx.activity.ComponentActivity;

import d.v.s0;

import o.q.a.a;
import o.q.b.j;
import o.q.b.k_2;

public final class ProfileEditStoreProvider extends k_2 implements a {
    public final ComponentActivity activity;

    /**
     * Holds the activity whose store the view model is kept in.
     */
    public ProfileEditStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Returns the activity's store, so the view model is scoped to this activity and not shared
     * with other screens.
     */
    @Override
    public s0 b() {
        s0 store = this.activity.n();
        j.d(store, "viewModelStore");
        return store;
    }
}
