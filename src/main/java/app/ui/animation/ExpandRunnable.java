/*
 * Collapses the expanded view when the delayed callback fires. If the sub view still shows, it
 * cancels any other animation and shrinks the outer view by the sub view's measured height over
 * 200 ms. CollapseAnimatorListener then hides the sub view and restores the layout params.
 */
package app.ui.animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandRunnable implements Runnable {
    public final ExpandController owner;
    public final View view;
    public final View subView;

    public ExpandRunnable(ExpandController owner, View view, View subView) {
        this.owner = owner;
        this.view = view;
        this.subView = subView;
    }

    @Override
    public final void run() {
        ExpandController owner = this.owner;
        View view = this.view;
        View subView = this.subView;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(subView, "$subView");

        // 8 is View.GONE, so a sub view that is already gone is left as it is and no animation
        // starts.
        if (subView.getVisibility() != 8) {
            owner.cancelPendingAnimation();
            int measuredHeight = view.getMeasuredHeight();

            // Example: view measures 200 and sub view 80, so the height animates from 200 down to
            // 120.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(measuredHeight, measuredHeight - subView.getMeasuredHeight());
            valueAnimator.setDuration(200L);
            valueAnimator.addUpdateListener(new ViewHeightAnimator(view));
            valueAnimator.addListener(new CollapseAnimatorListener(subView, owner, view));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.play(valueAnimator);
            animatorSet.start();
            owner.animator = animatorSet;
        }
    }
}
