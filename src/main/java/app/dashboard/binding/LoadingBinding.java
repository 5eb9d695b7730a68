/*
 * Holds the loading screen's root, progress bar and message text as public fields; ErrorObserver
 * hides progressBar when loading fails.
 */
package app.dashboard.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingBinding {
    
    public final ConstraintLayout root;
    
    public final ProgressBar progressBar;
    
    public final TextView messageText;

    public LoadingBinding(ConstraintLayout root, ProgressBar progressBar, TextView messageText) {
        this.root = root;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
}
