/*
 * Supplies the default ViewModelProvider factory of a ResourceActivity to ViewModelLazy, which
 * uses it to create the kiosk check-in view model when the store does not yet hold one.
 */
package anc.feature.daycare.view.kiosk;

import app.resource.viewmodel.ResourceActivity;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckInFactoryProvider extends Lambda implements Function0 {
    public final ResourceActivity activity;

    public CheckInFactoryProvider(ResourceActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        ResourceActivity resourceActivity = this.activity;

        ViewModelProvider.Factory bVar = resourceActivity.getDefaultViewModelProviderFactory();
        // Throws if the factory is null; the activity must already be attached for this call to
        // succeed.
        Intrinsics.checkNotNullExpressionValue(bVar, "defaultViewModelProviderFactory");
        return bVar;
    }
}
