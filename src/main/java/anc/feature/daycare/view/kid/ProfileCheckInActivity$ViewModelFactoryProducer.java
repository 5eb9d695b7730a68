/*
 * A no-argument function that returns the activity's default ViewModelProvider factory;
 * ProfileCheckInActivity passes it to ViewModelLazy to create its KidCheckInViewModel.
 */
package anc.feature.daycare.view.kid;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileCheckInActivity$ViewModelFactoryProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public ProfileCheckInActivity$ViewModelFactoryProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
