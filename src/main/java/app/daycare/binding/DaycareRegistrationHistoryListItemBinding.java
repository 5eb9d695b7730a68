/*
 * Groups the views of one history card in final fields set once by the constructor. Nothing here
 * inflates, finds or changes a view, and the fields only hold what the caller passes in.
 */
package app.daycare.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Holds the views of one history card (daycare_registration_history_list_item).
 */
public final class DaycareRegistrationHistoryListItemBinding {
    public final CardView root;
    public final LinearLayout historyBody;
    public final LinearLayout historyFooter;
    public final LinearLayout historyHeader;
    public final LinearLayout historyReference;
    public final ImageView historyReferenceAvatar;
    public final TextView historyReferenceLabel;
    public final TextView historyReferenceName;
    public final ImageView historySignature;
    public final TextView historyStaff;
    public final TextView historyTitle;
    public final ImageView historyToggle;
    public final FrameLayout historyUndo;
    public final TextView historyUndoAnchor;

    /**
     * Takes the fourteen views in field order and stores them without checks. A null argument
     * stays null in its field.
     */
    public DaycareRegistrationHistoryListItemBinding(CardView root, LinearLayout historyBody, LinearLayout historyFooter, LinearLayout historyHeader, LinearLayout historyReference, ImageView historyReferenceAvatar, TextView historyReferenceLabel, TextView historyReferenceName, ImageView historySignature, TextView historyStaff, TextView historyTitle, ImageView historyToggle, FrameLayout historyUndo, TextView historyUndoAnchor) {
        this.root = root;
        this.historyBody = historyBody;
        this.historyFooter = historyFooter;
        this.historyHeader = historyHeader;
        this.historyReference = historyReference;
        this.historyReferenceAvatar = historyReferenceAvatar;
        this.historyReferenceLabel = historyReferenceLabel;
        this.historyReferenceName = historyReferenceName;
        this.historySignature = historySignature;
        this.historyStaff = historyStaff;
        this.historyTitle = historyTitle;
        this.historyToggle = historyToggle;
        this.historyUndo = historyUndo;
        this.historyUndoAnchor = historyUndoAnchor;
    }
}
