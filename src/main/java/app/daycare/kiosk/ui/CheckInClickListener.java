/*
 * Click handler for the check-in action of KioskCheckInActivity. It first pauses the activity's
 * countdown timer. Then, if the view model has any selected registration ids, it posts to
 * pendingCheckIn a pair of the captured long and a list of those ids.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskCheckInActivity;

import android.view.View;

import app.daycare.kiosk.filter.KioskCheckInViewModel;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInClickListener implements View.OnClickListener {
    public final KioskCheckInActivity this$0;
    /**
     * Long captured at construction and sent as the first element of every posted pair.
     */
    public final long this$1;

    public CheckInClickListener(KioskCheckInActivity kioskCheckInActivity, long j2) {
        this.this$0 = kioskCheckInActivity;
        this.this$1 = j2;
    }

    @Override
    public final void onClick(View view) {
        KioskCheckInActivity kioskCheckInActivity = this.this$0;
        long j2 = this.this$1;
        int i2 = KioskCheckInActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(kioskCheckInActivity, "this$0");
        // The timer is paused even when nothing is selected and nothing is posted.
        kioskCheckInActivity.countdownTimer.pause();
        KioskCheckInViewModel viewModel = kioskCheckInActivity.getViewModel();
        if (!viewModel.selectedIds.isEmpty()) {
            // toList takes a snapshot of selectedIds, so later selection changes do not alter this
            // request.
            viewModel.pendingCheckIn.postValue(new Pair<>(j2, CollectionsKt.toList(viewModel.selectedIds)));
        }
    }
}
