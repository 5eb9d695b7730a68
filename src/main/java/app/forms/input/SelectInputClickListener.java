/*
 * A click handler for a SelectInput that opens a SelectDialogFragment holding the input's items
 * and current selection, and passes the chosen item to the given SelectItemListener.
 */
package app.forms.input;

import anc.form.input.SelectInput;

import android.content.Context;
import android.view.View;

import app.select.SelectDialogFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class SelectInputClickListener implements View.OnClickListener {
    public final Context context;
    public final SelectInput selectInput;
    public final SelectItemListener itemSelectListener;

    public SelectInputClickListener(Context context, SelectInput selectInput, SelectItemListener selectItemListener) {
        this.context = context;
        this.selectInput = selectInput;
        this.itemSelectListener = selectItemListener;
    }

    @Override
    public final void onClick(View view) {
        FragmentManager fragmentManager;
        // When the context is a FragmentActivity, its support fragment manager hosts the dialog.
        // When no manager is found, the click does nothing.
        if (this.context instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) this.context).getSupportFragmentManager();
        } else if ((Object) this.context instanceof Fragment) {
            fragmentManager = ((Fragment) (Object) this.context).getChildFragmentManager();
        } else {
            fragmentManager = null;
        }
        if (fragmentManager != null) {
            // The position and items are read at click time, so changes made to the input after
            // construction appear in the next dialog, which is shown under the tag "choose item".
            new SelectDialogFragment(this.selectInput.getSelectedPosition(), this.selectInput.getItems(), this.itemSelectListener).show(fragmentManager, "choose item");
        }
    }
}
