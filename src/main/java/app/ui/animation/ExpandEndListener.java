/*
 * Runs when an expand animation ends and schedules the matching collapse. It stores a main-looper
 * Handler and an ExpandRunnable on the ExpandController, then posts that runnable to run after
 * 4000 ms.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandEndListener extends AnimatorListenerAdapter {
    public final ExpandController controller;
    public final View view;
    public final View subView;

    public ExpandEndListener(ExpandController controller, View view, View subView) {
        this.controller = controller;
        this.view = view;
        this.subView = subView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        ExpandController controller = this.controller;
        View view = this.view;
        View subView = this.subView;
        Objects.requireNonNull(controller);
        // Collapse again after a delay
        Handler handler = new Handler(Looper.getMainLooper());
        // Stored on the controller so that cancelPendingAnimation can remove this callback if
        // another expand starts before the delay runs out.
        controller.handler = handler;
        controller.pendingRunnable = new ExpandRunnable(controller, view, subView);
        Intrinsics.checkNotNull(handler);
        Runnable runnable = controller.pendingRunnable;
        Intrinsics.checkNotNull(runnable);
        // The 4000 ms delay is how long the view stays expanded before the collapse starts.
        handler.postDelayed(runnable, 4000L);
    }
}
