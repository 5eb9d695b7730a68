/*
 * Holds the view for one pickup person. bind shows the formatted full name and marks the avatar
 * selected only when the adapter position equals the listener's selected position. It then sets a
 * PersonClickListener that highlights the avatar and reports the tap, and loads the person's
 * avatar by id, with a default image as fallback.
 */
package app.daycare.dropoff.person;

import anc.feature.daycare.repository.service.resp.PickUpPerson;
import anc.feature.user.api.data.NameDisplayStyle;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.daycare.binding.ProfileHeaderBinding;
import app.image.ImageLoader;
import app.recycler.BaseViewHolder;
import app.recycler.ItemCallback;
import app.recycler.MultiTypeAdapter;

import com.pelvivio.anetcheckin.R;

import kotlin.jvm.internal.Intrinsics;

public final class PersonViewHolder extends BaseViewHolder {
    public final ProfileHeaderBinding binding;
    public final SelectedPositionListener selectedPositionListener;

    public PersonViewHolder(ProfileHeaderBinding binding, SelectedPositionListener selectedPositionListener, ItemCallback listener) {
        // The item listener goes to BaseViewHolder, and PersonClickListener later reads it from
        // there as listener.
        super(binding.rootLayout, listener);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(selectedPositionListener, "selectedPositionListener");
        this.binding = binding;
        this.selectedPositionListener = selectedPositionListener;
        ConstraintLayout root = binding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    }

    @Override
    public void bind(MultiTypeAdapter adapter, Object item) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "item");
        final PickUpPerson pickUpPerson = (PickUpPerson) item;
        this.binding.nameView.setText(NameDisplayStyle.Companion.formatFullName(pickUpPerson.getFirstName(), pickUpPerson.getLastName()));
        // Set on every bind, so a recycled holder drops a stale highlight. Example: with selected
        // position 2, only the holder bound at position 2 is highlighted.
        this.binding.avatar.setSelected(getAdapterPosition() == this.selectedPositionListener.getSelectedPosition());
        // A new listener is made on each bind and captures the current item, so a recycled holder
        // reports its new person.
        this.binding.avatar.setOnClickListener(new PersonClickListener(this, pickUpPerson));
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        Context context = this.binding.rootLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        ImageView avatarIv = this.binding.avatar;
        Intrinsics.checkNotNullExpressionValue(avatarIv, "binding.avatarIv");
        // img_kids_default is the drawable passed to the loader as the default.
        imageLoader.loadCustomerAvatar(context, avatarIv, pickUpPerson.getId(), R.drawable.img_kids_default);
    }
}
