/*
 * Shows a parent-notes block whose header and notes text come from a layout inflated in the
 * constructor. setParentNotes switches between two looks: with non-empty notes the text is shown
 * and the header gets a note icon on the left and an arrow on the right; with null or empty notes
 * the text is hidden and the header becomes an add-notes prompt with only a left icon. presenter
 * must be assigned before setParentNotes is called, and getParentNotesText reads back what the
 * notes view currently holds.
 */
package anc.feature.daycare.view.kid.checkin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import app.daycare.absent.reason.ParentNotesViewModel;

import com.pelvivio.anetcheckin.R;

import androidx.fragment.app.DialogFragment;

public final class ParentNotesView extends LinearLayoutCompat {
    public static final int DEFAULT_STYLE_ATTR;
    public ParentNotesViewModel presenter;
    public TextView notesText;
    public TextView notesHeaderText;
    public String parentNotes;
    public DialogFragment callback;

    static {
        DEFAULT_STYLE_ATTR = 0;
    }

    public ParentNotesView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflation must run before the two lookups below, and either lookup can still return null
        // if the layout lacks that id, which is why every later use checks the field first.
        View.inflate(context, R.layout.daycare_layout_check_parent_notes, this);
        this.setOrientation(VERTICAL);
        this.notesText = findViewById(R.id.parent_notes_tv);
        this.notesHeaderText = findViewById(R.id.parent_notes_header_tv);
    }

    public final void setParentNotes(String parentNotes) {
        // Throws before touching any field or view, so a call made too early leaves the block
        // unchanged.
        if (this.presenter == null) {
            throw new IllegalStateException("Call initParentNotes() first.");
        } else {
            this.parentNotes = parentNotes;
            // An empty string counts as no notes and takes the add-notes branch, the same as null.
            if (parentNotes != null && parentNotes.length() > 0) {
                TextView textView = this.notesText;
                if (textView != null) {
                    textView.setVisibility(VISIBLE);
                }

                textView = this.notesText;
                if (textView != null) {
                    textView.setText(parentNotes);
                }

                textView = this.notesHeaderText;
                if (textView != null) {
                    textView.setText(R.string.daycare_info_parent_notes);
                }

                textView = this.notesHeaderText;
                if (textView != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_note), (Drawable) null, ContextCompat.getDrawable(this.getContext(), R.drawable.ic_program_arrow), (Drawable) null);
                }
            } else {
                TextView textView = this.notesText;
                if (textView != null) {
                    textView.setVisibility(GONE);
                }

                textView = this.notesHeaderText;
                if (textView != null) {
                    textView.setText(R.string.daycare_add_parent_notes);
                }

                textView = this.notesHeaderText;
                if (textView != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_add_note), (Drawable) null, (Drawable) null, (Drawable) null);
                }
            }

        }
    }

    public final String getParentNotesText() {
        TextView textView = this.notesText;
        // String.valueOf on a null CharSequence gives the text "null", so a missing notes view
        // returns that string rather than null; after notes are cleared the view is only hidden,
        // not emptied, so its earlier text is still returned.
        return String.valueOf(textView != null ? textView.getText() : null);
    }
}
