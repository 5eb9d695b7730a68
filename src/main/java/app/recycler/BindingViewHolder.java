package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import o.l_2;
import o.q.a.q_2;
import o.q.b.j;

/**
 * Created only by LayoutAdapter, which reads bindAction on every bind.
 */
public final class BindingViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Customized action
     */
    public final q_2<View, T, Integer, l_2> bindAction;

    public BindingViewHolder(q_2<? super View, ? super T, ? super Integer, l_2> bindAction, View itemView) {
        super(itemView);
        j.e(itemView, "itemView");

        // Can be null; the adapter checks before calling it.
        this.bindAction = (q_2<View, T, Integer, l_2>) bindAction;
    }
}
