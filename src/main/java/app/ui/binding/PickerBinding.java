/*
 * Holds a ConstraintLayout root, a confirm MaterialButton and a RecyclerView in final fields. They
 * are set once by a constructor whose RecyclerView argument comes last, after a RelativeLayout.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class PickerBinding {
    public final ConstraintLayout root;
    public final MaterialButton confirmButton;
    public final RecyclerView recyclerView;

    public PickerBinding(ConstraintLayout root, MaterialButton confirmButton,
        RelativeLayout RelativeLayout1, RecyclerView recyclerView) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
    }
}
