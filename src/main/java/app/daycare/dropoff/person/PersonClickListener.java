package app.daycare.dropoff.person;

import anc.feature.daycare.repository.service.resp.PickUpPerson;

import android.view.View;

import app.recycler.ItemCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a person's avatar. It highlights the avatar at once, then reports action type
 * 0 with the item and its position only when the holder has a listener.
 */
public final class PersonClickListener implements View.OnClickListener {
    public final PersonViewHolder viewHolder;
    public final PickUpPerson item;

    public PersonClickListener(PersonViewHolder viewHolder, PickUpPerson item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        PersonViewHolder viewHolder = this.viewHolder;
        PickUpPerson item = this.item;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        viewHolder.binding.avatar.setSelected(true);
        ItemCallback listener = viewHolder.listener;
        if (listener != null) {
            listener.onItemAction(0, item, viewHolder.getAdapterPosition());
        }
    }
}
