/*
 * Shows one HistoryItem as a card with an expandable body and footer, an optional avatar and
 * signature, and an undo action. bind fills the texts, sets each optional view's visibility from
 * whether its data is present, loads the images, and installs new toggle and undo listeners.
 * toggleFooter flips the expanded state, and bind calls it when the holder was created to start
 * expanded. An undo click goes back out through the holder's item callback.
 */
package app.daycare.checkin.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.daycare.binding.DaycareRegistrationHistoryListItemBinding;

import app.core.AppUtilsKt;
import app.image.ImageLoader;
import app.user.auth.UserManager;
import lib.core.module.registry.ModuleRegistry;
import app.image.filter.ColorFilterTransformation;

import app.recycler.BaseViewHolder;
import app.recycler.ItemCallback;
import app.recycler.MultiTypeAdapter;

import com.pelvivio.anetcheckin.R;

public final class HistoryViewHolder extends BaseViewHolder<HistoryItem> {
    /**
     * True when the adapter created this holder for view type 1.
     */
    public final boolean autoExpand;
    public final DaycareRegistrationHistoryListItemBinding binding;
    public final Context context;

    public HistoryViewHolder(Context context2, DaycareRegistrationHistoryListItemBinding historyBinding, boolean z2, ItemCallback itemCallback) {
        super(historyBinding.root, itemCallback);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyBinding, "binding");
        CardView root = historyBinding.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.context = context2;
        this.binding = historyBinding;
        this.autoExpand = z2;
    }

    @Override
    public void bind(MultiTypeAdapter multiTypeAdapter, HistoryItem historyItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multiTypeAdapter, "adapter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyItem, "item");
        // The toggle listener refers only to this holder, so a click flips this card's own body
        // and footer.
        this.binding.historyToggle.setOnClickListener(new ToggleClickListener(this));
        this.binding.historyTitle.setText(historyItem.title);
        // The staff line shows subtitle, not staff; staff goes to the reference label further
        // down.
        this.binding.historyStaff.setText(historyItem.subtitle);
        boolean z2 = false;
        boolean z3 = true;
        // The toggle arrow, and with it the ability to expand, exists only when subtitle is
        // non-null; 0 is VISIBLE and 8 is GONE, which also frees the arrow's space.
        if (historyItem.subtitle != null) {
            View view = this.binding.historyToggle;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.historyToggle");
            view.setVisibility(0);
        } else {
            View view2 = this.binding.historyToggle;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "binding.historyToggle");
            view2.setVisibility(8);
        }
        // The reference row is visible for CHECK_IN and CHECK_OUT and gone for ABSENCE.
        if (historyItem.type != HistoryType.ABSENCE) {
            z2 = true;
        }
        if (z2) {
            View view3 = this.binding.historyReference;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "binding.historyReference");
            view3.setVisibility(0);
        } else {
            View view4 = this.binding.historyReference;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view4, "binding.historyReference");
            view4.setVisibility(8);
        }
        this.binding.historyReferenceLabel.setText(historyItem.staff);
        this.binding.historyReferenceName.setText(historyItem.referenceName);
        if (historyItem.referenceAvatarId != null) {
            View view5 = this.binding.historyReferenceAvatar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view5, "binding.historyReferenceAvatar");
            view5.setVisibility(0);
        } else {
            View view6 = this.binding.historyReferenceAvatar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view6, "binding.historyReferenceAvatar");
            view6.setVisibility(8);
        }
        Long l = historyItem.referenceAvatarId;
        if (l != null) {
            ImageView avatarView = this.binding.historyReferenceAvatar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(avatarView, "binding.historyReferenceAvatar");
            ImageLoader.loadCustomerAvatar(this.context, avatarView, l.longValue(), R.drawable.user_img_default_avatar);
        }
        if (historyItem.signatureUrl != null) {
            View view7 = this.binding.historySignature;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view7, "binding.historySignature");
            view7.setVisibility(0);
        } else {
            View view8 = this.binding.historySignature;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view8, "binding.historySignature");
            view8.setVisibility(8);
        }
        if (historyItem.signatureUrl != null) {
            ImageView signatureView = this.binding.historySignature;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(signatureView, "binding.historySignature");
            // Along with the URL, the signature load passes the current user name and
            // organization, plus a color filter built from the card background color, which is
            // resolved with no theme.
            ImageLoader.loadImage(this.context, signatureView, historyItem.signatureUrl, R.drawable.daycare_bg_empty_signature, ((UserManager) ModuleRegistry.appModule.getApi("UserFeatureApi")).getUserName(), false, true, AppUtilsKt.getCurrentUserOrg(), new ColorFilterTransformation(this.context.getResources().getColor(R.color.daycare_checkin_history_card_bg, null)));
        }
        // the undo action is shown only for pending entries that can still be undone
        if (historyItem.pending && historyItem.undoable) {
            z3 = false;
        }
        View view9 = this.binding.historyUndo;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view9, "binding.historyUndo");
        // 4 is INVISIBLE, so the undo area keeps its space and the card's layout does not shift
        // when undo appears or disappears.
        view9.setVisibility(z3 ? 4 : 0);
        // The listener captures this item, so after a rebind a click always refers to the item
        // most recently bound.
        this.binding.historyUndoAnchor.setOnClickListener(new UndoClickListener(historyItem, this));
        // toggleFooter flips the state rather than setting it, so the card ends up expanded only
        // if its body was collapsed before this bind; a hidden toggle (null subtitle) leaves the
        // card as it is.
        if (this.autoExpand) {
            View view10 = this.binding.historyToggle;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view10, "binding.historyToggle");
            if (view10.getVisibility() == 0) {
                toggleFooter();
            }
        }
    }

    /**
     * Flips the body between VISIBLE and GONE, then makes the footer and arrow follow the body's
     * new state: open shows the footer and the up arrow, and closed hides the footer and shows the
     * down arrow.
     */
    public final void toggleFooter() {
        LinearLayout linearLayout = this.binding.historyBody;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "");
        // The body must change first because the two steps below read its new visibility.
        linearLayout.setVisibility(linearLayout.getVisibility() == 0 ? 8 : 0);
        LinearLayout linearLayout3 = this.binding.historyFooter;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.historyFooter");
        linearLayout3.setVisibility(linearLayout.getVisibility() == 0 ? 0 : 8);
        ImageView imageView = this.binding.historyToggle;
        imageView.setImageResource(linearLayout.getVisibility() == 0 ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
    }
}
