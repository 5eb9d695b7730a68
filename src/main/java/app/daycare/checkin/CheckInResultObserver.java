/*
 * Reacts to each check-in result emitted by the observed LiveData. It logs the result, looks up
 * the check-in error and success messages in the fragment's resources, and passes the result and
 * both messages to the fragment's showError.
 */
package app.daycare.checkin;

import com.pelvivio.anetcheckin.R;

import androidx.lifecycle.Observer;

import app.core.Resource;
import app.logging.api.LoggerFactory;
import app.logging.api.LoggerSink;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInResultObserver implements Observer {
    public final CheckInOutFragment fragment;

    public CheckInResultObserver(CheckInOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CheckInOutFragment fragment = this.fragment;
        // The cast assumes the LiveData emits Resource values; any other type fails with a
        // ClassCastException.
        Resource results = (Resource) obj;
        String checkInError, checkInSuccess;

        int unset = CheckInOutFragment.UNSET_CODE;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        LoggerSink logger = LoggerFactory.getInstance();
        logger.log(CheckInOutFragment.class, Intrinsics.stringPlus("got actionProgramSingleCheckInResults ", results));

        // A null result is still logged, because logging runs first, but it throws here before any
        // string lookup.
        Intrinsics.checkNotNullExpressionValue(results, "results");

        // requireContext throws if the fragment is no longer attached, so a result must only
        // arrive while the fragment has a context.
        checkInError = fragment.requireContext().getString(R.string.daycare_error_check_in);
        Intrinsics.checkNotNullExpressionValue(checkInError, "requireContext().getString(R.string.daycare_error_check_in)");
        checkInSuccess = fragment.requireContext().getString(R.string.daycare_check_in_successfully);
        Intrinsics.checkNotNullExpressionValue(checkInSuccess, "requireContext().getString(R.string.daycare_check_in_successfully)");

        fragment.showError(results, checkInError, checkInSuccess);
    }
}
