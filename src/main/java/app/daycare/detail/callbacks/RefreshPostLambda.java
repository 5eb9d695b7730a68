/*
 * Kotlin function of one Boolean that, when given true, queues a ToggleRefreshRunnable on the root
 * layout so the activity's refreshing state is set later on the UI thread. When given false, it
 * does nothing.
 */
package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;

import app.daycare.binding.ProgramDetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * When called with true, posts a runnable on the root layout that sets the refreshing state.
 *
 * @property activity the ProgramDetailActivity instance
 */
public final class RefreshPostLambda extends Lambda implements Function1 {
    public final ProgramDetailActivity activity;

    public RefreshPostLambda(ProgramDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        // Unboxing a null or non-Boolean argument throws here.
        boolean booleanValue = (boolean) value;
        if (booleanValue) {
            ProgramDetailActivity activity = this.activity;
            ProgramDetailBinding binding = activity.binding;

            if (binding != null) {
                // Posting defers the change until the view's message queue runs it. The flag
                // passed on is always true at this point.
                binding.rootLayout.post(new ToggleRefreshRunnable(activity, booleanValue));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
