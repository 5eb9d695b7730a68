/*
 * Starts the expand once the view has a laid-out height. It shows the inner view and animates the
 * container's height up to its full measured height over 300 ms. It registers the set on the
 * controller and chains ExpandEndListener to schedule the collapse.
 */
package app.ui.animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Objects;

public final class ExpandLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final ExpandController controller;
    public final View container;

    public ExpandLayoutListener(View view, ExpandController controller, View container) {
        this.view = view;
        this.controller = controller;
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        // Global layout fires on every pass. Until the view has a nonzero height the listener
        // stays registered; once it starts the animation it removes itself, so the animation
        // starts only once.
        if (this.view.getHeight() > 0) {
            ExpandController controller = this.controller;
            View container = this.container;
            View expandedView = this.view;
            Objects.requireNonNull(controller);
            expandedView.setVisibility(0);
            int measuredHeight = container.getMeasuredHeight();

            // Starts from the height without the inner view. Example: container measures 200 and
            // inner view 80, so the height runs from 120 to 200.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(measuredHeight - expandedView.getMeasuredHeight(), measuredHeight);
            valueAnimator.setDuration(300L);
            valueAnimator.addUpdateListener(new ViewHeightAnimator(container));
            valueAnimator.addListener(new ExpandEndListener(controller, container, expandedView));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.play(valueAnimator);
            animatorSet.start();
            controller.animator = animatorSet;
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
