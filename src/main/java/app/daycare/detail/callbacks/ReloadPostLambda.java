/*
 * No-argument Kotlin function that queues a HideLoadingRunnable on the root layout. The activity's
 * refreshing state is therefore switched off when the view's message queue runs it, not at once.
 */
package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;

import app.daycare.binding.ProgramDetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Posts a runnable on the root layout that turns the refreshing state off.
 *
 * @property activity The current [ProgramDetailActivity] instance.
 */
public final class ReloadPostLambda extends Lambda implements Function0 {
    public final ProgramDetailActivity activity;

    @Override
    public Object invoke() {
        ProgramDetailActivity activity = this.activity;
        ProgramDetailBinding binding = activity.binding;

        // Invoking this before the activity assigns binding throws
        // UninitializedPropertyAccessException instead of posting.
        if (binding != null) {
            binding.rootLayout.post(new HideLoadingRunnable(activity));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public ReloadPostLambda(ProgramDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
}
