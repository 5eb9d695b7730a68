package app.ui.search;

import active.widgets.signature.SignatureView;

import anc.foundation.resources.widget.view.AppSignatureView;

/**
 * Holds the signature view and adds no listener overrides of its own.
 */
public class SignatureListener implements SignatureView.OnSignatureListener {
    public final AppSignatureView view;

    public SignatureListener(AppSignatureView view) {
        this.view = view;
    }
}
