/*
 * Wraps a signature pad. It inflates view_signature into itself and holds the drawing surface, a
 * placeholder background and a clear button. The constructor hands the button click and the pad's
 * signed callback to helper listeners that receive this view, and it sets the initial state from
 * the pad's empty flag. isSigned and getSignatureBitmap read straight from the pad.
 */
package anc.foundation.resources.widget.view;

import active.widgets.signature.SignatureView;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.search.SignatureClickListener;
import app.ui.search.SignatureListener;

import com.pelvivio.anetcheckin.R;

public class AppSignatureView extends FrameLayout {

    public interface OnSignatureListener {
        void onSignatureChanged(boolean isSigned);
    }

    public View backgroundView;
    public View clearButton;
    public OnSignatureListener signatureListener;
    public SignatureView signatureView;

    public AppSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        View.inflate(context, R.layout.view_signature, this);
        signatureView = findViewById(R.id.widget_signature_view);
        backgroundView = findViewById(R.id.widget_signature_bg_view);
        clearButton = findViewById(R.id.widget_clear_button);
        clearButton.setOnClickListener(new SignatureClickListener(this));
        signatureView.setSignedListener(new SignatureListener(this));
        // At start, the clear button is enabled and the placeholder hidden only when the pad
        // already holds a signature.
        boolean hasSignature = !signatureView.empty;
        clearButton.setEnabled(hasSignature);
        backgroundView.setVisibility(hasSignature ? View.GONE : View.VISIBLE);
    }

    public boolean isSigned() {
        return !signatureView.empty;
    }

    public Bitmap getSignatureBitmap() {
        return signatureView.getSignatureBitmap();
    }

    public void setSignatureListener(OnSignatureListener onSignatureListener) {
        signatureListener = onSignatureListener;
    }
}
