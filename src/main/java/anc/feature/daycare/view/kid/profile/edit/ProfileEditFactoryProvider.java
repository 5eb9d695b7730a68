/*
 * Supplies this activity's default ViewModelProvider factory to ViewModelLazy, which calls it when
 * it must create the profile edit view model.
 */
package anc.feature.daycare.view.kid.profile.edit;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ProfileEditFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * The factory is read at call time, so the activity must already be attached to its
     * application.
     */
    @Override
    public ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
