/*
 * Click handler bound to one row. It passes the row's item and position to the adapter's
 * SelectListener and then moves the selection marker. For example, with row 2 selected and row 5
 * clicked, rows 2 and 5 are redrawn and selectedPosition becomes 5. Clicking the row already
 * selected skips the redraw, yet still notifies the listener. Each click ends by dismissing the
 * dialog.
 */
package app.select;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ChoiceItem choice;
    public final int position;
    public final SelectAdapter selectListener;

    public ItemClickListener(SelectAdapter selectAdapter, ChoiceItem choiceItem, int i) {
        this.selectListener = selectAdapter;
        this.choice = choiceItem;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectAdapter selectAdapter = this.selectListener;
        ChoiceItem choiceItem = this.choice;
        int i = this.position;
        Intrinsics.checkNotNullParameter(selectAdapter, "this$0");
        SelectListener selectListener = selectAdapter.selectListener;
        if (selectListener != null) {
            selectListener.onSelect(choiceItem, i);
        }
        int i2 = selectAdapter.selectedPosition;
        if (i2 != i) {
            selectAdapter.notifyItemChanged(i2);
            selectAdapter.selectedPosition = i;
            selectAdapter.notifyItemChanged(i);
        }
        selectAdapter.dialog.dismiss();
    }
}
