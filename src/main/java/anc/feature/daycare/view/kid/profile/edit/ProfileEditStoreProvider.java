/*
 * Supplies this activity's ViewModelStore to ViewModelLazy, so the profile edit view model is kept
 * in that store and survives the activity's configuration changes.
 */
package anc.feature.daycare.view.kid.profile.edit;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ProfileEditStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // Throws if the activity returns a null store.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
