/*
 * A camera preview that can be frozen. A PreviewView and an image view fill the same frame, with
 * the image on top. Pausing copies the preview's current bitmap into the image view and shows it
 * over the live preview, and resuming hides the image again.
 */
package anc.foundation.scanner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;

import kotlin.jvm.internal.Intrinsics;

public final class PausePreviewView extends FrameLayout {

    public final AppCompatImageView pauseImageView;
    public final PreviewView previewView;
    public boolean pause;

    public PausePreviewView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        AppCompatImageView pauseImageView = new AppCompatImageView(context, null);
        pauseImageView.setLayoutParams(
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                )
        );
        this.pauseImageView = pauseImageView;
        PreviewView previewView = new PreviewView(context);
        previewView.setLayoutParams(
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                )
        );
        this.previewView = previewView;
        // The image starts hidden so the live preview shows first; because it is added second, it
        // draws above the preview.
        pauseImageView.setVisibility(View.GONE);
        addView(previewView);
        addView(pauseImageView);
    }

    public final boolean getPause() {
        return this.pause;
    }

    public final void setPause(boolean value) {
        // A call with the current value returns at once, so pausing twice does not grab a new
        // frame.
        if (this.pause == value) {
            return;
        }
        if (value) {
            // getBitmap returns null when the preview has no frame yet, which leaves the shown
            // image empty.
            pauseImageView.setImageBitmap(previewView.getBitmap());
        }
        int visibility = value ? View.VISIBLE : View.GONE;
        pauseImageView.setVisibility(visibility);
        this.pause = value;
    }
}
