/*
 * Binds a user card: bind finds a delete button, an avatar, local and trainer Chips and a name
 * text under a FrameLayout root, failing if any is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.chip.Chip;

public final class UserCardBinding {


    
    public final FrameLayout root;


    
    public final ImageView deleteButton;


    
    public final ImageView avatar;


    
    public final Chip localChip;


    
    public final Chip trainerChip;


    
    public final TextView nameText;

    /**
     * Stores the views directly; use bind to find and check them from a root view.
     */
    public UserCardBinding(FrameLayout rootView, ImageView deleteButton, ImageView avatar,
            Chip localChip, Chip trainerChip, TextView nameText) {
        this.root = rootView;
        this.deleteButton = deleteButton;
        this.avatar = avatar;
        this.localChip = localChip;
        this.trainerChip = trainerChip;
        this.nameText = nameText;
    }

    /**
     * Searches delete, img_avatar, local_chip, trainerChip and txt_name in that order; the first
     * absent one ends the search, and its name goes into the NullPointerException.
     */
    public static UserCardBinding bind(View rootView) {
        int id;
    missingId: {
            id = R.id.delete;
            final ImageView deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }

            // Each lookup first stores its id in id, which is what the error path reports after a
            // break.
            final ImageView avatar = rootView.findViewById(id = R.id.img_avatar);
            if (avatar == null) {
                break missingId;
            }

            final Chip localChip = rootView.findViewById(id = R.id.local_chip);
            if (localChip == null) {
                break missingId;
            }

            final Chip trainerChip = rootView.findViewById(id = R.id.trainerChip);
            if (trainerChip == null) {
                break missingId;
            }

            final TextView nameText = rootView.findViewById(id = R.id.txt_name);
            if (nameText == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new UserCardBinding((FrameLayout) rootView, deleteButton, avatar, localChip,
                    trainerChip, nameText);
        }
        // getResourceName reports a missing view by its resource name rather than its integer id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
