/*
 * Groups one kid card's views in final fields set once by the constructor, so users read them
 * without searching the view tree. Nothing here inflates, changes or listens to a view.
 */
package app.daycare.binding;

import anc.foundation.resources.widget.view.IconListView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of one kid card (daycare_kid_card_view); the root card fills both card slots.
 */
public final class DaycareKidCardViewBinding {
    public final MaterialCardView rootCard;
    public final ImageView avatarImageView;
    public final LinearLayout bottomContainer;
    public final View checkoutMask;
    public final IconListView iconList;
    public final ImageView imgStatus;
    public final MaterialCardView cardView;
    public final TextView txtName;
    public final TextView txtPassNo;
    public final TextView txtTime;

    /**
     * Stores each argument as given, with no null checks and no lookup, so the caller decides
     * which view fills which field.
     */
    public DaycareKidCardViewBinding(MaterialCardView rootCard, ImageView avatarImageView, LinearLayout bottomContainer, View checkoutMask, IconListView iconList, ImageView imgStatus, MaterialCardView cardView, TextView txtName, TextView txtPassNo, TextView txtTime) {
        this.rootCard = rootCard;
        this.avatarImageView = avatarImageView;
        this.bottomContainer = bottomContainer;
        this.checkoutMask = checkoutMask;
        this.iconList = iconList;
        this.imgStatus = imgStatus;
        this.cardView = cardView;
        this.txtName = txtName;
        this.txtPassNo = txtPassNo;
        this.txtTime = txtTime;
    }
}
