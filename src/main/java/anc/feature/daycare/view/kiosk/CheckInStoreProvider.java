/*
 * Supplies a ResourceActivity's ViewModelStore to ViewModelLazy, so the kiosk check-in view model
 * lives in that activity's store.
 */
package anc.feature.daycare.view.kiosk;

import app.resource.viewmodel.ResourceActivity;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckInStoreProvider extends Lambda implements Function0 {
    public final ResourceActivity activity;

    public CheckInStoreProvider(ResourceActivity activity) {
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
