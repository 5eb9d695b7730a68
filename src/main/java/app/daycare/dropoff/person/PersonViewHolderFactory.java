/*
 * Creates PersonViewHolder instances for the dropoff person list. It inflates the person row
 * layout, checks that avatar_iv and name_tv exist, and wraps them with the root ConstraintLayout
 * in a ProfileHeaderBinding. The shared SelectedPositionListener and the adapter's item listener
 * are passed on to the holder. A missing view ends in a NullPointerException that names the
 * resource.
 */
package app.daycare.dropoff.person;

import anc.feature.daycare.repository.service.resp.PickUpPerson;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.daycare.binding.ProfileHeaderBinding;
import app.recycler.BaseViewHolder;
import app.recycler.ItemCallback;
import app.recycler.ViewHolderFactory;

import com.pelvivio.anetcheckin.R;

import kotlin.jvm.internal.Intrinsics;

public final class PersonViewHolderFactory extends ViewHolderFactory<PickUpPerson> {
    /**
     * PersonAdapterFactory supplies this once, and every holder this factory creates shares it.
     */
    public final SelectedPositionListener selectedPositionListener;

    public PersonViewHolderFactory(SelectedPositionListener selectedPositionListener) {
        Intrinsics.checkNotNullParameter(selectedPositionListener, "selectedPositionListener");
        this.selectedPositionListener = selectedPositionListener;
    }

    @Override
    public BaseViewHolder<PickUpPerson> createViewHolder(ViewGroup parent, int viewType, ItemCallback listener) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so that layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.daycare_viewholder_dropoff_person, parent, false);
        // id of the view that is looked up, reported if it is missing
        int missingId = R.id.avatar_iv;
        ImageView avatarIv = (ImageView) view.findViewById(R.id.avatar_iv);
        if (avatarIv != null) {
            // missingId moves to name_tv once the avatar is found, so the message names the first
            // view that is absent.
            missingId = R.id.name_tv;
            TextView nameTv = (TextView) view.findViewById(R.id.name_tv);
            if (nameTv != null) {
                // This cast requires the root of the layout to be a ConstraintLayout; otherwise it
                // throws ClassCastException.
                ConstraintLayout root = (ConstraintLayout) view;
                ProfileHeaderBinding inflate = new ProfileHeaderBinding(root, avatarIv, nameTv);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n                LayoutInflater.from(parent.context),\n                parent,\n                false\n            )");
                SelectedPositionListener selectedPositionListener = this.selectedPositionListener;
                return new PersonViewHolder(inflate, selectedPositionListener, listener);
            }
        }
        // Example: without avatar_iv, the message is "Missing required view with ID: " followed by
        // the full resource name of avatar_iv.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
