/*
 * Binds a footer layout: bind looks up three required TextViews under a ConstraintLayout root and
 * keeps the label and value views for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvivio.anetcheckin.R;

public final class FooterBinding {


    
    public final ConstraintLayout root;


    
    public final TextView labelText;


    
    public final TextView valueText;

    public FooterBinding(ConstraintLayout rootView, TextView labelText, TextView valueText,
            TextView valueActionText) {
        this.root = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in the order text_label, text_value, text_value_action, and the first one
     * missing stops the search.
     */
    public static FooterBinding bind(View rootView) {
        int id;
    missingId: {
            id = R.id.text_label;
            final TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }

            // The id is assigned inside the call so that, on a break, it still names the view that
            // was not found.
            final TextView valueText = rootView.findViewById(id = R.id.text_value);
            if (valueText == null) {
                break missingId;
            }

            final TextView valueActionText = rootView.findViewById(id = R.id.text_value_action);
            if (valueActionText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view is not a ConstraintLayout.
            return new FooterBinding((ConstraintLayout) rootView, labelText, valueText, valueActionText);
        }
        // The message uses the resource name of whichever id failed.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
