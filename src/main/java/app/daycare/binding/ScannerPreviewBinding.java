/*
 * Inflates the barcode scanner layout and keeps its root, camera preview and overlay views. The
 * static inflate method does the inflation and the id lookups and passes the found views to the
 * constructor, which keeps the preview and overlay alongside the root.
 */
package app.daycare.binding;

import anc.foundation.scanner.widget.PausePreviewView;
import anc.foundation.scanner.widget.ScannerOverlayImpl;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ScannerPreviewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PausePreviewView previewView;

    @NonNull
    public final ScannerOverlayImpl overlay;

    public ScannerPreviewBinding(@NonNull ConstraintLayout root,
                                 @NonNull AppCompatTextView scannerResultView,
                                 @NonNull PausePreviewView previewView,
                                 @NonNull TextView tipsView,
                                 @NonNull ScannerOverlayImpl overlay) {
        this.root = root;
        this.previewView = previewView;
        this.overlay = overlay;
    }

    /** Inflates daycare_activity_kiosk_barcode_scanner and finds its views. */
    @NonNull
    public static ScannerPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The cast requires the layout's root to be a ConstraintLayout, or it throws
        // ClassCastException. With a null parent and false, the root comes back unattached for the
        // caller to place.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(com.pelvivio.anetcheckin.R.layout.daycare_activity_kiosk_barcode_scanner, null, false);
        return new ScannerPreviewBinding(root, root.findViewById(com.pelvivio.anetcheckin.R.id.scanner_result),
                root.findViewById(com.pelvivio.anetcheckin.R.id.preview_view), root.findViewById(com.pelvivio.anetcheckin.R.id.tips),
                root.findViewById(com.pelvivio.anetcheckin.R.id.view_finder));
    }
}
