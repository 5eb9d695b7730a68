package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;
import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivityViewModel;

import app.daycare.repository.KidStatusFilter;
import daycare.ui.filter.FilterButtonItem;

import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.logging.api.LoggerFactory;

/**
 * Handles the filter selection action by updating the view model and triggering a filter operation.
 * This method is invoked when a filter button is clicked, and it loops through the list of available filters to find the corresponding enum value.
 *
 * @property activity the [ProgramDetailActivity] instance
 */
public final class FilterSelectLambda extends Lambda implements Function1 {
    public final ProgramDetailActivity activity;

    public FilterSelectLambda(ProgramDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        KidStatusFilter f;
        FilterButtonItem it = (FilterButtonItem) value;
        Intrinsics.checkNotNullParameter(it, "it");

        // The button's itemId is treated as a KidStatusFilter ordinal, so the ids set in
        // SummaryObserver must follow the enum order.
        int itemId = it.itemId;
        KidStatusFilter[] filters = KidStatusFilter.values();

        int i = 0;
        while (true) {
            // Only the first six enum values are searched. An id matching none of them throws
            // NoSuchElementException and keeps the old filter.
            if (i < 6) {
                f = filters[i];
                if (f.ordinal() == itemId) {
                    break;
                }
                i++;
            } else {
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
        }

        ProgramDetailActivityViewModel viewModel = this.activity.viewModel;
        if (viewModel != null) {
            Intrinsics.checkNotNullParameter(f, "id");
            // The filter is stored before filterTrigger fires, so observers read the new value.
            // postValue delivers later, on the main thread.
            viewModel.setFilter(f);

            LoggerFactory.getInstance().log(Intrinsics.stringPlus("click filter ", f));

            ProgramDetailActivityViewModel viewModel2 = this.activity.viewModel;
            if (viewModel2 != null) {
                viewModel2.getFilterTrigger().postValue(null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
