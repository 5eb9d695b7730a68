package app.ui.search;

import active.widgets.signature.SignatureView;

import anc.foundation.resources.widget.view.AppSignatureView;

import android.view.View;

/**
 * Keeps the clear button and the placeholder of the signature view in step with the pad, and
 * passes each change on to the view's listener.
 */
public class SignatureListener implements SignatureView.OnSignatureListener {
    public final AppSignatureView view;

    public SignatureListener(AppSignatureView view) {
        this.view = view;
    }

    @Override
    public void onSignedChanged(boolean signed) {
        // The same rule as the view's starting state: clear is enabled and the placeholder hidden
        // only while there is a signature.
        view.clearButton.setEnabled(signed);
        view.backgroundView.setVisibility(signed ? View.GONE : View.VISIBLE);
        if (view.signatureListener != null) {
            view.signatureListener.onSignatureChanged(signed);
        }
    }
}
