/*
 * Holds the views of the user_fragment_setting_workstation layout and builds itself from that
 * layout. inflate creates the view tree, and bind looks up five required child views by id. If any
 * of them is absent, bind fails with a NullPointerException that names the first missing id, so an
 * instance exists only when every view was found.
 */
package app.ui.binding;

import anc.foundation.resources.widget.view.NoTouchFrameLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pelvivio.anetcheckin.R;

public final class OverlayListBinding {
    public final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final TextView messageText;
    public final NoTouchFrameLayout touchBlocker;
    public final RecyclerView recyclerView;

    public OverlayListBinding(ConstraintLayout root, MaterialButton actionButton, TextView messageText,
        RelativeLayout RelativeLayout2, NoTouchFrameLayout touchBlocker, RecyclerView recyclerView) {
        this.root = root;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.touchBlocker = touchBlocker;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the same ConstraintLayout that bind received as rootView.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates user_fragment_setting_workstation; attachToParent adds the root to parent.
     */
    public static OverlayListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view itself when asked, so the View passed to
        // bind is always the layout's own root. Inflating with attach set would return parent
        // instead. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.user_fragment_setting_workstation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OverlayListBinding bind(View rootView) {
        int id;
    // Each lookup assigns id before its null check, so a break leaves id holding the missing
    // view's resource id for the message below. Reaching the return skips the throw entirely.
    missingId: {
            id = R.id.back_button;
            final MaterialButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            final TextView messageText = rootView.findViewById(id = R.id.empty_message);
            if (messageText == null) {
                break missingId;
            }

            final RelativeLayout fakeBar = rootView.findViewById(id = R.id.fake_bar);
            if (fakeBar == null) {
                break missingId;
            }

            final NoTouchFrameLayout touchBlocker = rootView.findViewById(id = R.id.loading_overlay);
            if (touchBlocker == null) {
                break missingId;
            }

            final RecyclerView recyclerView = rootView.findViewById(id = R.id.workstation_list);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new OverlayListBinding((ConstraintLayout) rootView, actionButton, messageText, fakeBar, touchBlocker, recyclerView);
        }
        // getResourceName turns the numeric id into its package:type/name form for a readable
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
