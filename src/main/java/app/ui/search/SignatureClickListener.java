/*
 * Click handler that calls clear on the signature pad held by the wrapped AppSignatureView.
 */
package app.ui.search;

import anc.foundation.resources.widget.view.AppSignatureView;

import android.view.View;

public final class SignatureClickListener implements View.OnClickListener {
    public final AppSignatureView signatureView;

    @Override
    public final void onClick(View view) {
        this.signatureView.signatureView.clear();
    }

    public SignatureClickListener(AppSignatureView appSignatureView) {
        this.signatureView = appSignatureView;
    }
}
