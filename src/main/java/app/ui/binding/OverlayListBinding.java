package app.ui.binding;

import anc.foundation.resources.widget.view.NoTouchFrameLayout;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class OverlayListBinding {
    public final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final TextView messageText;
    public final NoTouchFrameLayout touchBlocker;
    public final RecyclerView recyclerView;

    /**
     * RelativeLayout2 is accepted but not stored. touchBlocker keeps its NoTouchFrameLayout type,
     * so its touch handling comes from that class.
     */
    public OverlayListBinding(ConstraintLayout root, MaterialButton actionButton, TextView messageText,
        RelativeLayout RelativeLayout2, NoTouchFrameLayout touchBlocker, RecyclerView recyclerView) {
        this.root = root;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.touchBlocker = touchBlocker;
        this.recyclerView = recyclerView;
    }
}
