package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;

import app.daycare.binding.ProgramDetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Posts a runnable on the root layout that sets the refreshing state to whether the given text is non-empty.
 *
 * @property activity The current [ProgramDetailActivity] instance.
 */
public final class SearchEmptyLambda extends Lambda implements Function1 {
    public final ProgramDetailActivity activity;

    public SearchEmptyLambda(ProgramDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        String str = (String) value;
        boolean flag = false;
        // Null and empty text both give false. Any non-empty text, even whitespace, gives true.
        if (str != null && str.length() > 0) {
            flag = true;
        }
        ProgramDetailActivity activity = this.activity;
        ProgramDetailBinding binding = activity.binding;

        if (binding != null) {
            // Posted rather than run directly, so the refreshing state changes on the UI thread
            // after the root layout's queued work.
            binding.rootLayout.post(new SetRefreshingRunnable(activity, flag));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
