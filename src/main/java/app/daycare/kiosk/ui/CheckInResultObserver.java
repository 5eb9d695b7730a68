/*
 * Observes pairs whose second element is a Resource on behalf of KioskCheckInActivity. Success
 * goes to CheckInResultHandler, which receives the whole pair, and errors go to
 * CheckInErrorHandler.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskCheckInActivity;

import androidx.lifecycle.Observer;

import app.core.Resource;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInResultObserver implements Observer {
    public final KioskCheckInActivity this$0;

    public CheckInResultObserver(KioskCheckInActivity kioskCheckInActivity) {
        this.this$0 = kioskCheckInActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        KioskCheckInActivity kioskCheckInActivity = this.this$0;
        Pair pair = (Pair) obj;
        int i2 = KioskCheckInActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(kioskCheckInActivity, "this$0");
        // Only the second element is read here; the first element reaches the success handler
        // through the pair.
        Resource resource = (Resource) pair.getSecond();
        resource.onSuccess(new CheckInResultHandler(kioskCheckInActivity, pair));
        resource.onError(new CheckInErrorHandler(kioskCheckInActivity));
    }
}
