/*
 * Ties the list dialog's layout to typed fields. inflate builds the views, and bind finds the list
 * and both buttons under the root, throwing when any one of them is absent.
 */
package com.pelvivio.anetcheckin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvivio.anetcheckin.R;

/**
 * View binding of layout dialog_list_layout: the list and the Cancel and Done buttons.
 */
public final class DialogListLayoutBinding implements ViewBinding {

    public final LinearLayout root;

    public final RecyclerView list;

    public final Button btnCancel;

    public final Button btnDone;

    private DialogListLayoutBinding(LinearLayout root, RecyclerView list, Button btnCancel, Button btnDone) {
        this.root = root;
        this.list = list;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, which bind needs;
        // adding it to the parent afterwards still attaches that same view.
        View root = inflater.inflate(R.layout.dialog_list_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogListLayoutBinding bind(View rootView) {
        // id is updated before each lookup, so after a miss it names the view that was not found.
        int id = R.id.list;
        RecyclerView list = rootView.findViewById(id);
        if (list != null) {
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel != null) {
                id = R.id.btn_done;
                Button btnDone = rootView.findViewById(id);
                if (btnDone != null) {
                    // The root must be a LinearLayout, or the cast throws a ClassCastException.
                    return new DialogListLayoutBinding((LinearLayout) rootView, list, btnCancel, btnDone);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
