/*
 * Builds the view holders for the check-in history list. createViewHolder inflates the history
 * list item layout without attaching it to the parent and puts each required child view into a
 * DaycareRegistrationHistoryListItemBinding. It then wraps the binding in a HistoryViewHolder,
 * which also receives the item callback used for undo. The view type decides whether the card
 * starts expanded: ItemViewTypeSelector gives type 1 for an integer argument of 0 and type 2 for
 * any other value.
 */
package app.daycare.checkin.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.daycare.binding.DaycareRegistrationHistoryListItemBinding;

import app.recycler.BaseViewHolder;
import app.recycler.ItemCallback;
import app.recycler.ViewHolderFactory;

import com.pelvivio.anetcheckin.R;

public final class HistoryAdapter extends ViewHolderFactory<HistoryItem> {
    @Override
    public BaseViewHolder<HistoryItem> createViewHolder(ViewGroup viewGroup, int i, ItemCallback itemCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent's context is kept for the holder, which uses it to load images and read
        // resources.
        Context context = viewGroup.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // attachToRoot is false because the list attaches the row itself; passing the parent still
        // lets the root's layout params be resolved.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.daycare_registration_history_list_item, viewGroup, false);
        // i2 always holds the ID currently being looked up, so when a lookup returns null, control
        // falls through to the throw carrying the ID of the first missing view.
        int i2 = R.id.history_body;
        // Thirteen views are found in a fixed order: body, footer, header, reference, avatar,
        // label, name, signature, staff, title, toggle, undo and undo anchor. Each must exist, so
        // a layout that drops or renames any of them fails here when the holder is created, not
        // later during binding.
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.history_body);
        if (linearLayout != null) {
            i2 = R.id.history_footer;
            LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.history_footer);
            if (linearLayout2 != null) {
                i2 = R.id.history_header;
                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.history_header);
                if (linearLayout3 != null) {
                    i2 = R.id.history_reference;
                    LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.history_reference);
                    if (linearLayout4 != null) {
                        i2 = R.id.history_reference_avatar;
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.history_reference_avatar);
                        if (imageView != null) {
                            i2 = R.id.history_reference_label;
                            TextView textView = (TextView) inflate.findViewById(R.id.history_reference_label);
                            if (textView != null) {
                                i2 = R.id.history_reference_name;
                                TextView textView2 = (TextView) inflate.findViewById(R.id.history_reference_name);
                                if (textView2 != null) {
                                    i2 = R.id.history_signature;
                                    ImageView imageView2 = (ImageView) inflate.findViewById(R.id.history_signature);
                                    if (imageView2 != null) {
                                        i2 = R.id.history_staff;
                                        TextView textView3 = (TextView) inflate.findViewById(R.id.history_staff);
                                        if (textView3 != null) {
                                            i2 = R.id.history_title;
                                            TextView textView4 = (TextView) inflate.findViewById(R.id.history_title);
                                            if (textView4 != null) {
                                                i2 = R.id.history_toggle;
                                                ImageView imageView3 = (ImageView) inflate.findViewById(R.id.history_toggle);
                                                if (imageView3 != null) {
                                                    i2 = R.id.history_undo;
                                                    FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.history_undo);
                                                    if (frameLayout != null) {
                                                        i2 = R.id.history_undo_anchor;
                                                        TextView textView5 = (TextView) inflate.findViewById(R.id.history_undo_anchor);
                                                        if (textView5 != null) {
                                                            // The inflated root is cast to CardView, so the
                                                            // layout's top element must be a CardView or this
                                                            // throws ClassCastException.
                                                            DaycareRegistrationHistoryListItemBinding binding = new DaycareRegistrationHistoryListItemBinding((CardView) inflate, linearLayout, linearLayout2, linearLayout3, linearLayout4, imageView, textView, textView2, imageView2, textView3, textView4, imageView3, frameLayout, textView5);
                                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                LayoutInflater.from(parent.context),\n                parent,\n                false\n            )");
                                                            // view type 1 starts expanded
                                                            return new HistoryViewHolder(context, binding, i == 1, itemCallback);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives that ID's full resource
        // name, for example the footer's name when the body was found but the footer was not.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
