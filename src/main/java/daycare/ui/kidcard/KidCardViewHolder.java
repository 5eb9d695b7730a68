/*
 * Fills one kid card in a multi-type list. bind sets the click handler and name, builds status
 * icons from the kid's summary and flags, and styles the card by attendance status through
 * applyStatusStyle. It then either starts an avatar load or, if an earlier load was flagged as
 * missing, shows the pass number. AvatarLoadFailure sets that flag and triggers a rebind, which
 * closes the loop.
 */
package daycare.ui.kidcard;

import anc.feature.daycare.repository.service.resp.KidVO;
import anc.feature.daycare.repository.service.resp.RespCustomerStatus;
import anc.feature.daycare.repository.service.resp.RespTransactionWaiver;
import anc.feature.user.api.data.NameDisplayStyle;
import anc.foundation.resources.widget.view.IconListView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import app.daycare.binding.DaycareKidCardViewBinding;
import app.image.ImageLoader;
import app.logging.api.LoggerFactory;
import app.logging.api.LoggerSink;
import app.recycler.BaseViewHolder;
import app.recycler.ItemCallback;
import app.recycler.MultiTypeAdapter;
import app.ui.search.IconSection;

import com.pelvivio.anetcheckin.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;


import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;

public final class KidCardViewHolder extends BaseViewHolder {
    public final DaycareKidCardViewBinding binding;

    /**
     * The root card is passed to the base holder together with the item callback, which
     * KidClickListener later reads as listener.
     */
    public KidCardViewHolder(DaycareKidCardViewBinding binding, ItemCallback itemCallback) {
        super(binding.rootCard, itemCallback);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @Override
    public void bind(MultiTypeAdapter multiTypeAdapter, Object obj) {
        KidVO kidVO = (KidVO) obj;
        Intrinsics.checkNotNullParameter(multiTypeAdapter, "adapter");
        Intrinsics.checkNotNullParameter(kidVO, "item");
        // A new listener is made on every bind so clicks report the kid now bound, not a recycled
        // one.
        this.binding.cardView.setOnClickListener(new KidClickListener(this, kidVO));
        this.binding.txtName.setText(NameDisplayStyle.Companion.formatFullName(kidVO.getFirstName(), kidVO.getLastName()));
        IconListView iconListView = this.binding.iconList;
        Intrinsics.checkNotNullParameter(kidVO, "kid");
        // Icons are added in a fixed order: waiver, alert or note, balance, medical, then notes.
        ArrayList arrayList = new ArrayList();
        RespCustomerStatus statusSummary = kidVO.getStatusSummary();
        // With no status summary, no waiver, alert or balance icons appear, but the medical and
        // note icons still can.
        if (statusSummary != null) {
            Collection<RespTransactionWaiver> transactionWaivers = statusSummary.getTransactionWaivers();
            boolean hasOverdueWaiver = false;
            // Stops at the first overdue waiver, and an empty collection leaves the flag false.
            if (!(transactionWaivers instanceof Collection) || !transactionWaivers.isEmpty()) {
                Iterator<RespTransactionWaiver> iterator = transactionWaivers.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    } else if (iterator.next().isOverDue()) {
                        hasOverdueWaiver = true;
                        break;
                    }
                }
            }
            // A red waiver icon appears when any waiver is overdue, and a yellow one when waivers
            // exist but none are overdue.
            if (hasOverdueWaiver) {
                arrayList.add(Integer.valueOf((int) R.drawable.ic_waiver_alert_1));
            } else if (!statusSummary.getTransactionWaivers().isEmpty()) {
                arrayList.add(Integer.valueOf((int) R.drawable.ic_waiver_alert_y_1));
            }
            // Alerts take precedence over notes, so at most one of the two icons is shown.
            if (statusSummary.getAlertCount() > 0) {
                arrayList.add(Integer.valueOf((int) R.drawable.ic_alert_r));
            } else if (statusSummary.getNoteCount() > 0) {
                arrayList.add(Integer.valueOf((int) R.drawable.ic_alert_y));
            }
            // The amount due now outranks the total due, so balanceDueNow 0 with balanceDue 12.5
            // shows the yellow dollar.
            if (statusSummary.getBalanceDueNow() > 0.0f) {
                arrayList.add(Integer.valueOf((int) R.drawable.ic_dollar_r));
            } else if (statusSummary.getBalanceDue() > 0.0f) {
                arrayList.add(Integer.valueOf((int) R.drawable.ic_dollar_y));
            }
        }
        if (kidVO.getHasMedicalAlert()) {
            arrayList.add(Integer.valueOf((int) R.drawable.ic_kidscard_medical_care));
        }
        if (kidVO.getHasNotes()) {
            arrayList.add(Integer.valueOf((int) R.drawable.ic_kidscard_note));
        }
        iconListView.updateItems(new IconSection(CollectionsKt.toList(arrayList)));
        // Styles by the status enum's ordinal, where 0 and any unlisted ordinal get the default
        // grey style. Only ordinals 2 to 4 set the time text, and 4 passes showTime false, so that
        // text stays hidden.
        switch (kidVO.statusType().ordinal()) {
            case 0:
            default:
                DaycareKidCardViewBinding naBinding = this.binding;
                applyStatusStyle(naBinding, false, false, R.color.daycare_na_bottom_container, R.color.daycare_na_name, R.drawable.daycare_tb_not_checkin);
                break;
            case 1:
                DaycareKidCardViewBinding notCheckedInBinding = this.binding;
                applyStatusStyle(notCheckedInBinding, false, false, R.color.daycare_not_check_in_bottom_container, R.color.daycare_not_check_in_name, R.drawable.daycare_tb_not_checkin);
                break;
            case 2:
                this.binding.txtTime.setText(kidVO.getCheckinTime());
                DaycareKidCardViewBinding checkedInBinding = this.binding;
                applyStatusStyle(checkedInBinding, false, true, R.color.daycare_checked_in_bottom_container, R.color.daycare_checked_out_name, R.drawable.daycare_tb_checked_in);
                break;
            case 3:
                this.binding.txtTime.setText(kidVO.getCheckoutTime());
                DaycareKidCardViewBinding checkedOutBinding = this.binding;
                applyStatusStyle(checkedOutBinding, true, true, R.color.daycare_checked_out_bottom_container, R.color.daycare_checked_out_name, R.drawable.daycare_tb_checked_out);
                break;
            case 4:
                this.binding.txtTime.setText(kidVO.getAbsentTime());
                DaycareKidCardViewBinding absentBinding = this.binding;
                applyStatusStyle(absentBinding, false, false, R.color.daycare_absent_bottom_container, R.color.daycare_absent_name, R.drawable.daycare_tb_absent);
                break;
        }
        // The avatar and pass number are reset before the async load so a recycled card never
        // shows the previous kid's picture or pass.
        this.binding.avatarImageView.setImageDrawable(AppCompatResources.getDrawable(this.binding.rootCard.getContext(), R.drawable.daycare_img_kids_default));
        this.binding.txtPassNo.setText("");
        this.binding.txtPassNo.setVisibility(8);
        // Set by AvatarLoadFailure after a missing-file error, so the load is skipped here instead
        // of failing again.
        if (kidVO.getAvatarFileNotFoundException()) {
            LoggerSink loggerSink = LoggerFactory.getInstance();
            StringBuilder message = new StringBuilder();
            message.append(kidVO.getFirstName());
            message.append(' ');
            message.append(kidVO.getLastName());
            message.append(" no avatar show, at ");
            message.append(getAdapterPosition());
            message.append(", show pass : ");
            message.append(kidVO.getPassNumber().length() > 0);
            loggerSink.log(message.toString());
            this.binding.txtPassNo.setText(kidVO.getPassNumber());
            // The pass number is visible (0) only when it is non-empty and gone (8) otherwise.
            this.binding.txtPassNo.setVisibility(kidVO.getPassNumber().length() > 0 ? 0 : 8);
            return;
        }
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        Context context = this.binding.rootCard.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        ImageView imageView = this.binding.avatarImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.avatarImageView");
        // Loads with the default image as placeholder, and AvatarLoadFailure gets this holder and
        // adapter so it can flag the kid and rebind the row.
        imageLoader.loadCustomerAvatar(context, imageView, kidVO.getId(), R.drawable.daycare_img_kids_default, false, new AvatarLoadFailure(kidVO, this, multiTypeAdapter));
    }

    /**
     * Applies one status look, using nameColorRes for the status icon tint, the name and the time.
     * checkedOut shows the dimming mask and switches the pass number colour, and showTime shows or
     * hides the time text.
     */
    public final void applyStatusStyle(DaycareKidCardViewBinding cardBinding, boolean checkedOut, boolean showTime, int bottomColorRes, int nameColorRes, int statusIconRes) {
        Context context = cardBinding.rootCard.getContext();
        cardBinding.bottomContainer.setBackgroundColor(context.getColor(bottomColorRes));
        cardBinding.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, nameColorRes)));
        cardBinding.imgStatus.setImageDrawable(ContextCompat.getDrawable(context, statusIconRes));
        cardBinding.txtName.setTextColor(ContextCompat.getColor(context, nameColorRes));
        cardBinding.txtTime.setTextColor(ContextCompat.getColor(context, nameColorRes));
        cardBinding.checkoutMask.setVisibility(checkedOut ? 0 : 8);
        cardBinding.txtTime.setVisibility(showTime ? 0 : 8);
        cardBinding.txtPassNo.setTextColor(ContextCompat.getColor(context, checkedOut ? R.color.text_color_5 : R.color.text_color_3));
    }
}
