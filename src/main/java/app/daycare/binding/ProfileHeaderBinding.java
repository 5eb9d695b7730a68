/*
 * Holds the root layout, avatar image and name text of a profile header for direct access, and the
 * constructor only assigns the views it is given.
 */
package app.daycare.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileHeaderBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameView;

    public ProfileHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar, @NonNull TextView nameView) {
        this.rootLayout = root;
        this.avatar = avatar;
        this.nameView = nameView;
    }
}
