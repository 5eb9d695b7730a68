/*
 * Holds a crash log row's views in one object, taking them either as they are passed in or by
 * finding them under a row root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvivio.anetcheckin.R;

/**
 * Has the same shape as SummaryBinding. The fields are stored as passed, with no lookup or null
 * check.
 */
public final class CrashLogItemBinding {


    
    /**
     * The root of the row, which getRoot hands back.
     */
    public final ConstraintLayout root;


    
    public final TextView labelText;


    
    public final TextView valueText;


    
    public final TextView countText;

    public CrashLogItemBinding(ConstraintLayout rootView, TextView labelText, TextView valueText,
            TextView countText, TextView textCountBottom) {
        this.root = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.countText = countText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up each required child in order. The first missing one stops the search and is
     * reported by its resource name.
     */
    public static CrashLogItemBinding bind(View rootView) {
        int id;
    // A labeled block lets each failed lookup break to the shared error path below. id always
    // holds the id that was just searched, so the error message names the view that is missing.
    missingId: {
            id = R.id.text_label;
            final TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }

            final TextView valueText = rootView.findViewById(id = R.id.text_value);
            if (valueText == null) {
                break missingId;
            }

            final TextView countText = rootView.findViewById(id = R.id.text_count);
            if (countText == null) {
                break missingId;
            }

            final TextView textCountBottom = rootView.findViewById(id = R.id.text_count_bottom);
            if (textCountBottom == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, and any other root throws a
            // ClassCastException.
            return new CrashLogItemBinding((ConstraintLayout) rootView, labelText, valueText, countText, textCountBottom);
        }
        // getResourceName gives the full resource name, which ends in id/text_value when the value
        // text is the view that is missing.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
