package app.view.layout;

import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * Resumes the given continuation with the given view.
 */
public final class ResumeWithView implements Runnable {
    public final Continuation<View> continuation;
    public final View view;

    public ResumeWithView(Continuation<? super View> continuation, View view) {
        this.continuation = (Continuation<View>) continuation;
        this.view = view;
    }

    /**
     * LayoutChangeOnce posts this through View.post, so it runs on that view's UI thread.
     */
    @Override
    public final void run() {
        // A successful kotlin.Result is the value itself on the JVM.
        continuation.resumeWith(view);
    }

}
