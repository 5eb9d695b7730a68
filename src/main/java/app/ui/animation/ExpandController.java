/*
 * Holds the shared state of one expand-then-collapse cycle: the running animator, the handler and
 * runnable of the delayed collapse, and the original layout params of both views. expand snapshots
 * the params, measures the views and waits for a layout pass. ExpandLayoutListener then animates,
 * ExpandEndListener schedules ExpandRunnable to collapse, and resetLayoutParams restores the
 * snapshot.
 */
package app.ui.animation;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandController {
    public Runnable pendingRunnable;
    public Handler handler;

    public Animator animator;

    public ViewGroup.LayoutParams containerParams;
    public ViewGroup.LayoutParams viewParams;

    /**
     * Stops the current animator and removes any queued collapse runnable. expand and
     * ExpandRunnable call it first so a new animation never overlaps an earlier one.
     */
    public final void cancelPendingAnimation() {
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        Handler handler = this.handler;
        if (handler != null) {
            Runnable runnable = this.pendingRunnable;
            if (runnable != null && handler != null) {
                Intrinsics.checkNotNull(runnable);
                handler.removeCallbacks(runnable);
            }
        }
    }

    public final void expand(View container, View view) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(view, "view");
        cancelPendingAnimation();

        // Params are copied only the first time, so later expands keep the original snapshot
        // rather than a height an animation left behind.
        if (this.containerParams == null) {
            this.containerParams = new LinearLayout.LayoutParams(container.getLayoutParams());
        }
        if (this.viewParams == null) {
            this.viewParams = new LinearLayout.LayoutParams(view.getLayoutParams());
        }

        container.measure(-1, -2);
        view.measure(-1, -2);

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ExpandLayoutListener(view, this, container));
    }

    public final void resetLayoutParams(View container, View view) {
        ViewGroup.LayoutParams layoutParams = this.viewParams;
        if (layoutParams != null) {
            view.setLayoutParams(layoutParams);
            // Height -2 is WRAP_CONTENT, so the view sizes to its content instead of keeping the
            // last animated height.
            view.getLayoutParams().height = -2;
            view.requestLayout();
        }
        ViewGroup.LayoutParams layoutParams1 = this.containerParams;
        if (layoutParams1 != null) {
            container.setLayoutParams(layoutParams1);
            container.getLayoutParams().height = -2;
            container.requestLayout();
        }
    }
}
