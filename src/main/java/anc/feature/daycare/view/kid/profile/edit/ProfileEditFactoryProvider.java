package anc.feature.daycare.view.kid.profile.edit;

import androidx.activity.ComponentActivity;

import d.v.r0;

import o.q.a.a;
import o.q.b.k_2;

public final class ProfileEditFactoryProvider extends k_2 implements a {
    public final ComponentActivity activity;

    /**
     * Keeps the activity so the factory is read from it on each call, not captured at
     * construction.
     */
    public ProfileEditFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Supplies the factory used to create the view model on its first access.
     */
    @Override
    public r0.b b() {
        return this.activity.j();
    }
}
