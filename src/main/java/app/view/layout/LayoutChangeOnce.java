package app.view.layout;

import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * Sets up an {@link View.OnLayoutChangeListener} for this view, which will remove itself as listener
 * once the view is re-laid out and then will resume the calling coroutine. Used to
 * suspend a coroutine until the layout is finished
 */
public final class LayoutChangeOnce implements View.OnLayoutChangeListener {
    public final View view;
    public final Continuation continuation;

    public LayoutChangeOnce(View view, Continuation continuation) {
        this.view = view;
        this.continuation = continuation;
    }

    /**
     * The parameter view shadows the field. Removal targets the view that fired, and the post goes
     * to the stored view. Removing itself first means later layouts cannot resume the continuation
     * again.
     */
    @Override
    public void onLayoutChange(
            View view,
            int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom
    ) {

        // layout change happened, remove this listener again
        view.removeOnLayoutChangeListener(this);

        // resume with the laid out view on the target view after a pass of the run loop
        this.view.post(new ResumeWithView(continuation, view));

    }

}
