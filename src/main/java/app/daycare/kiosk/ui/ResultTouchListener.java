/*
 * Touch listener for the check-in result screen. Any touch restarts the activity's countdown timer
 * and hides the result layout. It does not consume the touch.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskCheckInResultActivity;

import android.view.MotionEvent;
import android.view.View;

import app.daycare.binding.KioskCheckInResultBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ResultTouchListener implements View.OnTouchListener {
    public final KioskCheckInResultBinding $binding;
    public final KioskCheckInResultActivity this$0;

    public ResultTouchListener(KioskCheckInResultActivity kioskCheckInResultActivity, KioskCheckInResultBinding kioskCheckInResultBinding) {
        this.this$0 = kioskCheckInResultActivity;
        this.$binding = kioskCheckInResultBinding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        KioskCheckInResultActivity kioskCheckInResultActivity = this.this$0;
        KioskCheckInResultBinding kioskCheckInResultBinding = this.$binding;
        int i2 = KioskCheckInResultActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(kioskCheckInResultActivity, "this$0");
        Intrinsics.checkNotNullParameter(kioskCheckInResultBinding, "$binding");
        // Restarting on every touch event, moves included, keeps the countdown from running out
        // while the screen is being touched.
        kioskCheckInResultActivity.countdownTimer.restart();
        // 8 is View.GONE, so the hidden layout also gives up its space.
        kioskCheckInResultBinding.resultLayout.setVisibility(8);
        // Returning false lets the view handle the event normally.
        return false;
    }
}
