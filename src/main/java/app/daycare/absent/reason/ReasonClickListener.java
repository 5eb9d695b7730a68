/*
 * Handles a tap on a reason row. It makes the row's bound position the selected index and
 * refreshes the whole list, so that ReasonBinder moves the check mark.
 */
package app.daycare.absent.reason;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ReasonClickListener implements View.OnClickListener {
    public final AbsentReasonDialog fragment;
    public final int position;

    public ReasonClickListener(AbsentReasonDialog fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        AbsentReasonDialog fragment = this.fragment;
        int position = this.position;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Tapping the row that is already selected does nothing. Example: with index 0 selected,
        // tapping position 2 sets the index to 2 and rebinds every row, which hides the check on
        // row 0.
        if (fragment.selectedReasonIndex != position) {
            fragment.selectedReasonIndex = position;
            RecyclerView reasonList = fragment.reasonList;
            // Throws if onResume never set reasonList.
            if (reasonList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reasonList");
                throw null;
            }
            RecyclerView.Adapter adapter = reasonList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
