/*
 * Finishes a collapse animation. On cancel or end it hides the sub view and has ExpandController
 * restore the saved layout params with wrap-content heights, so the row returns to its natural
 * size.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CollapseAnimatorListener extends AnimatorListenerAdapter {
    public final View subView;
    public final ExpandController controller;
    public final View view;

    public CollapseAnimatorListener(View subView, ExpandController controller, View view) {
        this.subView = subView;
        this.controller = controller;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationCancel(animator);

        subView.setVisibility(View.GONE);
        controller.resetLayoutParams(view, subView);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);

        subView.setVisibility(View.GONE);
        controller.resetLayoutParams(view, subView);
        // Only a normal end asks the outer view for a fresh layout here. The cancel path relies on
        // the requestLayout calls inside resetLayoutParams.
        view.requestLayout();
    }
}
