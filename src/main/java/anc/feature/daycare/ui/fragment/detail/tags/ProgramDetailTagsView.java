/*
 * Inflates a header layout into this view and builds a SimpleRowBinding from its root, a header
 * button row and a description text view.
 */
package anc.feature.daycare.ui.fragment.detail.tags;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.daycare.binding.SimpleRowBinding;

import com.pelvivio.anetcheckin.R;

/**
 * A view which displays a description text with a row of header buttons.
 */
public final class ProgramDetailTagsView extends LinearLayout {
    public SimpleRowBinding binding;


    public ProgramDetailTagsView(Context context, AttributeSet attrs) {

        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.daycare_program_detail_header_view, this, false);
        addView(view);
        // Remembers which view was looked up last, for the error message below
        int missingId = R.id.linear_header_buttons;
        LinearLayout headerButtons = (LinearLayout) view.findViewById(R.id.linear_header_buttons);
        // Lookups run in order, so if both views are absent the message names the button row, the
        // first one checked; the constructor returns normally only when both are found.
        if (headerButtons != null) {
            missingId = R.id.txt_description;
            TextView description = (TextView) view.findViewById(R.id.txt_description);
            if (description != null) {
                this.binding = new SimpleRowBinding((LinearLayout) view, headerButtons, description);
                return;
            }
        }
        // Reaching here means a required child is absent, and construction fails with a
        // NullPointerException naming that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
