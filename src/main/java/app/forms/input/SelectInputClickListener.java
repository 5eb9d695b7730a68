package app.forms.input;

import anc.form.input.SelectInput;

import android.content.Context;
import android.view.View;

import app.select.SelectDialogFragment;

import d.s.b.d0;
import d.s.b.r_2;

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
        d0 fragmentManager;
        // The fragment manager comes from whichever of the two host types the context is; any
        // other context yields none.
        if (this.context instanceof r_2) {
            fragmentManager = ((r_2) this.context).t();
        } else if ((Object) this.context instanceof d.s.b.m_2) {
            fragmentManager = ((d.s.b.m_2) (Object) this.context).i();
        } else {
            fragmentManager = null;
        }
        // Without a fragment manager the click does nothing; otherwise the dialog opens on the
        // current position and items and reports picks to the listener.
        if (fragmentManager != null) {
            new SelectDialogFragment(this.selectInput.getSelectedPosition(), this.selectInput.getItems(), this.itemSelectListener).P0(fragmentManager, "choose item");
        }
    }
}
