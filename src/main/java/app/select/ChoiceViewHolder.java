/*
 * Row holder for SelectAdapter. It looks up the label TextView and the selection marker once, from
 * the inflated form_view_choose_item row, so binding does not search the view tree again.
 */
package app.select;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.anetcheckin.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceViewHolder<T extends ChoiceItem> extends RecyclerView.ViewHolder {
    public final TextView label;
    public final View selectedIndicator;

    public ChoiceViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.label = (TextView) view.findViewById(R.id.tv_item);
        this.selectedIndicator = view.findViewById(R.id.selected);
    }
}
