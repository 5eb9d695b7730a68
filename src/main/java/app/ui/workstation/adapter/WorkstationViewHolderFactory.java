/*
 * Creates the view holder for workstation list rows. It inflates the row layout without attaching
 * it to the parent, looks up each required child view in turn, wraps them in a CustomerCardBinding
 * and returns a WorkstationViewHolder carrying the item callback. If any child is missing, it
 * throws instead of building a holder with a null view.
 */
package app.ui.workstation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.recycler.BaseViewHolder;
import app.recycler.ItemCallback;
import app.recycler.ViewHolderFactory;
import app.ui.binding.CustomerCardBinding;

import com.pelvivio.anetcheckin.R;

import kotlin.jvm.internal.Intrinsics;

public final class WorkstationViewHolderFactory extends ViewHolderFactory<Object> {
    @Override // app.recycler.ViewHolderFactory
    public BaseViewHolder<Object> createViewHolder(ViewGroup viewGroup, int i, ItemCallback itemCallback) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View root = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.user_option_site_workstation, viewGroup, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.item_next;
        ImageView itemNext = (ImageView) root.findViewById(R.id.item_next);
        if (itemNext != null) {
            missingId = R.id.selected_mark;
            ImageView selectedMark = (ImageView) root.findViewById(R.id.selected_mark);
            if (selectedMark != null) {
                missingId = R.id.tv_content;
                TextView tvContent = (TextView) root.findViewById(R.id.tv_content);
                if (tvContent != null) {
                    missingId = R.id.tv_sub_title;
                    TextView tvSubTitle = (TextView) root.findViewById(R.id.tv_sub_title);
                    if (tvSubTitle != null) {
                        missingId = R.id.tv_sub_view;
                        LinearLayout tvSubView = (LinearLayout) root.findViewById(R.id.tv_sub_view);
                        if (tvSubView != null) {
                            missingId = R.id.tv_title;
                            TextView tvTitle = (TextView) root.findViewById(R.id.tv_title);
                            if (tvTitle != null) {
                                // The inflated root is cast to ConstraintLayout, so the layout's
                                // root element must be one, or the cast throws.
                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                CustomerCardBinding inflate = new CustomerCardBinding(rootLayout, itemNext, selectedMark,
                                        tvContent, tvSubTitle, tvSubView, tvTitle);
                                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n                LayoutInflater.from(parent.context),\n                parent,\n                false\n            )");
                                return new WorkstationViewHolder(inflate, itemCallback);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
