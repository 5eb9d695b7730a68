/*
 * Reacts to each check-out result emitted by the observed LiveData. It logs the result, looks up
 * the check-out error and success messages in the fragment's resources, and passes the result and
 * both messages to the fragment's showError.
 */
package app.daycare.checkin;

import com.pelvivio.anetcheckin.R;

import androidx.lifecycle.Observer;

import app.core.Resource;
import app.logging.api.LoggerFactory;
import app.logging.api.LoggerSink;

import kotlin.jvm.internal.Intrinsics;

public final class CheckOutResultObserver implements Observer {
    public final CheckInOutFragment fragment;

    public CheckOutResultObserver(CheckInOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CheckInOutFragment fragment = this.fragment;
        // The cast assumes the LiveData emits Resource values; any other type fails with a
        // ClassCastException.
        Resource results = (Resource) obj;
        String checkOutError, checkOutSuccess;

        int unset = CheckInOutFragment.UNSET_CODE;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        LoggerSink logger = LoggerFactory.getInstance();
        logger.log(CheckInOutFragment.class, Intrinsics.stringPlus("got actionProgramSingleCheckOutResults ", results));

        // A null result is still logged, because logging runs first, but it throws here before any
        // string lookup.
        Intrinsics.checkNotNullExpressionValue(results, "results");

        // requireContext throws if the fragment is no longer attached, so a result must only
        // arrive while the fragment has a context.
        checkOutError = fragment.requireContext().getString(R.string.daycare_error_check_out);
        Intrinsics.checkNotNullExpressionValue(checkOutError, "requireContext().getString(R.string.daycare_error_check_out)");
        checkOutSuccess = fragment.requireContext().getString(R.string.daycare_check_out_successfully);
        Intrinsics.checkNotNullExpressionValue(checkOutSuccess, "requireContext().getString(R.string.daycare_check_out_successfully)");

        fragment.showError(results, checkOutError, checkOutSuccess);
    }
}
