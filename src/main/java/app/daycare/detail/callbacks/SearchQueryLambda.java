/*
 * Routes each change of search text into one of two view-model triggers and keeps no state of its
 * own. Null text does nothing at all.
 */
package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;
import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivityViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Handles search query changes.
 * A blank query re-applies the current filter; any other query triggers a search.
 *
 * @property activity The current [ProgramDetailActivity] instance.
 */
public final class SearchQueryLambda extends Lambda implements Function1 {
    public final ProgramDetailActivity activity;

    public SearchQueryLambda(ProgramDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        String q = (String) value;
        if (q != null) {
            ProgramDetailActivityViewModel viewModel = this.activity.viewModel;
            if (viewModel != null) {
                Intrinsics.checkNotNullParameter(q, "q");
                // isBlank treats whitespace-only text like empty text, so "  " leaves search mode.
                // postValue delivers later and may be called from any thread, while setValue below
                // delivers at once and needs the main thread.
                if (StringsKt.isBlank(q)) {
                    viewModel.getFilterTrigger().postValue(null);
                } else {
                    viewModel.getSearchTrigger().setValue(q);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
