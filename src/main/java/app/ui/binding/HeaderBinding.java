/*
 * Binds a header layout by finding its title TextView under a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvivio.anetcheckin.R;

public final class HeaderBinding {


    
    public final ConstraintLayout root;


    
    public final TextView titleText;

    public HeaderBinding(ConstraintLayout rootView, TextView titleText) {
        this.root = rootView;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Returns the binding when text_title exists; otherwise it leaves the labeled block and throws
     * NullPointerException with the resource name of text_title.
     */
    public static HeaderBinding bind(View rootView) {
        int id;
    missingId: {
            id = R.id.text_title;
            final TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new HeaderBinding((ConstraintLayout) rootView, titleText);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
