package app.view.layout;

import android.view.View;

import o.o.d_2;

/**
 * Resumes the given continuation with the given view.
 */
public final class ResumeWithView implements Runnable {
    public final d_2<View> continuation;
    public final View view;

    public ResumeWithView(d_2<? super View> continuation, View view) {
        this.continuation = (d_2<View>) continuation;
        this.view = view;
    }

    /**
     * LayoutChangeOnce posts this through View.post, so it runs on that view's UI thread.
     */
    @Override
    public final void run() {
        continuation.o(view);
    }

}
