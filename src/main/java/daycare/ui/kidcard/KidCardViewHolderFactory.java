/*
 * Inflates the kid card layout and returns a KidCardViewHolder for it. Each required child view is
 * looked up in turn, and all of them are needed to build the binding. If any is absent, it throws
 * with that view's resource name instead of returning a holder.
 */
package daycare.ui.kidcard;

import anc.feature.daycare.repository.service.resp.KidVO;
import anc.foundation.resources.widget.view.IconListView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.daycare.binding.DaycareKidCardViewBinding;
import app.recycler.BaseViewHolder;
import app.recycler.ItemCallback;
import app.recycler.ViewHolderFactory;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class KidCardViewHolderFactory extends ViewHolderFactory<KidVO> {
    @Override
    public BaseViewHolder<KidVO> createViewHolder(ViewGroup viewGroup, int viewType, ItemCallback itemCallback) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent for layout params but not attached, so the RecyclerView can
        // attach it itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate((int) R.layout.daycare_kid_card_view, viewGroup, false);
        // missingId is updated before each lookup, so when a lookup returns null the fall-through
        // error names that view.
        int missingId = R.id.avatar_image_view;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.avatar_image_view);
        if (imageView != null) {
            missingId = R.id.bottom_container;
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.bottom_container);
            if (linearLayout != null) {
                missingId = R.id.checkout_mask;
                View findViewById = inflate.findViewById(R.id.checkout_mask);
                if (findViewById != null) {
                    missingId = R.id.icon_list;
                    IconListView iconListView = (IconListView) inflate.findViewById(R.id.icon_list);
                    if (iconListView != null) {
                        missingId = R.id.img_status;
                        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.img_status);
                        if (imageView2 != null) {
                            // The inflated root is itself the card, so it is passed twice to the
                            // binding: as the root and as cardView.
                            MaterialCardView materialCardView = (MaterialCardView) inflate;
                            missingId = R.id.txt_name;
                            TextView textView = (TextView) inflate.findViewById(R.id.txt_name);
                            if (textView != null) {
                                missingId = R.id.txt_pass_no;
                                TextView textView2 = (TextView) inflate.findViewById(R.id.txt_pass_no);
                                if (textView2 != null) {
                                    missingId = R.id.txt_time;
                                    TextView textView3 = (TextView) inflate.findViewById(R.id.txt_time);
                                    if (textView3 != null) {
                                        DaycareKidCardViewBinding cardBinding = new DaycareKidCardViewBinding(materialCardView, imageView, linearLayout, findViewById, iconListView, imageView2, materialCardView, textView, textView2, textView3);
                                        Intrinsics.checkNotNullExpressionValue(cardBinding, "inflate(\n                LayoutInflater.from(parent.context),\n                parent,\n                false\n            )");
                                        return new KidCardViewHolder(cardBinding, itemCallback);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if txt_pass_no is absent, missingId still holds R.id.txt_pass_no and the
        // message reports its full resource name.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
