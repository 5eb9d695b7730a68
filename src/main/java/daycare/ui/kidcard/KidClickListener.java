/*
 * Click handler for a kid card that forwards the click to the holder's item callback with action
 * code 0, the bound kid and the holder's adapter position at click time.
 */
package daycare.ui.kidcard;

import anc.feature.daycare.repository.service.resp.KidVO;

import android.view.View;

import app.recycler.ItemCallback;

public final class KidClickListener implements View.OnClickListener {
    public final KidCardViewHolder holder;
    public final KidVO kid;

    public KidClickListener(KidCardViewHolder kidCardViewHolder, KidVO kidVO) {
        this.holder = kidCardViewHolder;
        this.kid = kidVO;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // If the holder was built without a callback, the click does nothing.
        ItemCallback itemCallback = this.holder.listener;
        if (itemCallback != null) {
            itemCallback.onItemAction(0, this.kid, this.holder.getAdapterPosition());
        }
    }
}
