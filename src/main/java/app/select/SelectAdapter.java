/*
 * Adapter for the selection list. onCreateViewHolder inflates form_view_choose_item into a
 * ChoiceViewHolder. onBindViewHolder sets the label and shows the marker only on the row at
 * selectedPosition. It also attaches an ItemClickListener holding the row's item and position.
 * That listener reads and updates selectedPosition and dialog here, and calls selectListener, so a
 * click both reports the choice and closes the dialog.
 */
package app.select;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.anetcheckin.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectAdapter<T extends ChoiceItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Dialog dialog;
    public List<? extends T> items;
    public int selectedPosition;
    public SelectListener<T> selectListener;

    public SelectAdapter(List<? extends T> list, int i, SelectListener<T> selectListener, Dialog dialog) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(selectListener, "selectListener");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Index of the row drawn as selected; ItemClickListener updates it on each click of a
        // different row.
        this.selectedPosition = i;
        this.dialog = dialog;
        this.items = new ArrayList();
        this.items = list;
        this.selectListener = selectListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ChoiceViewHolder choiceViewHolder = (ChoiceViewHolder) holder;
        T t = this.items.get(i);
        // Only the row whose index equals selectedPosition gets the marker.
        boolean z = this.selectedPosition == i;
        TextView textView = choiceViewHolder.label;
        // A null entry in the list gives the row null text rather than throwing.
        textView.setText(t == null ? null : t.getLabel());
        // 0 is View.VISIBLE and 4 is View.INVISIBLE; INVISIBLE keeps the marker's space, so labels
        // stay aligned across rows.
        choiceViewHolder.selectedIndicator.setVisibility(z ? 0 : 4);
        // A fresh listener is attached on every bind, so it always carries the item and position
        // this row was last bound with.
        choiceViewHolder.itemView.setOnClickListener(new ItemClickListener(this, t, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.form_view_choose_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n                .inflate(R.layout.form_view_choose_item, parent, false)");
        return new ChoiceViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
