/*
 * A no-argument function that returns the activity's ViewModelStore, which ProfileCheckInActivity
 * hands to ViewModelLazy so its KidCheckInViewModel is kept in that store.
 */
package anc.feature.daycare.view.kid;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileCheckInActivity$ViewModelStoreProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        // A null store ends in a NullPointerException naming viewModelStore.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public ProfileCheckInActivity$ViewModelStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
