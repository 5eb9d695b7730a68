/*
 * Forwards a tap on the view it is attached to as a check-in request to the ActionView's current
 * action listener. Nothing happens when no listener is set.
 */
package app.daycare.checkin;

import anc.feature.daycare.view.kid.checkin.ActionView;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionViewPrimaryClickListener implements View.OnClickListener {
    public final ActionView actionView;

    public ActionViewPrimaryClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View view) {
        ActionView this$0 = actionView;
        int state = ActionView.STATE_NONE;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // The listener is read at click time, so a listener set or replaced after construction is
        // the one notified.
        ActionView.ActionListener mActionListener = this$0.actionListener;
        if (mActionListener != null) {
            mActionListener.onCheckIn();
        }
    }

}
