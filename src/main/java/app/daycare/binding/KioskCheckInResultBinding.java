/*
 * Declares the data-binding contract for the check-in result screen. It names two bindable
 * variables, the result activity and the display name, plus references to the views the bound
 * layout exposes. KioskCheckInResultBindingImpl implements the setters and the rebinding. This
 * class stores the views and hands the binding component, the root and the observed-field count to
 * ViewDataBinding.
 */
package app.daycare.binding;

import active.widgets.image.CircleImageView;

import anc.feature.daycare.view.kiosk.KioskCheckInResultActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class KioskCheckInResultBinding extends ViewDataBinding {

    public static final int NONE;

    /**
     * These hold the last values given to the setters, and KioskCheckInResultBindingImpl reads
     * them when it rebinds.
     */
    public KioskCheckInResultActivity mActivity;

    public String mDisplayName;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final TextView resultTitle;

    @NonNull
    public final CardView partialErrorCard;

    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final RecyclerView registrationList;

    static {
        NONE = 0;
    }

    /**
     * The argument order must match the order KioskCheckInResultBindingImpl passes from its
     * bindings array, and the fields are filled from the arguments exactly as assigned below.
     */
    public KioskCheckInResultBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ImageView btnClose, @NonNull TextView checkInResult, @NonNull LinearLayout contentLayout, @NonNull TextView existTitle, @NonNull TextView resultTitle, @NonNull CardView resultLayout, @NonNull LinearLayout profile, @NonNull CircleImageView profileImage, @NonNull TextView profileName, @NonNull RecyclerView registrationList) {
        super(bindingComponent, root, localFieldCount);
        this.resultLayout = contentLayout;
        this.resultTitle = resultTitle;
        this.partialErrorCard = resultLayout;
        this.profileImage = profileImage;
        this.profileName = profileName;
        this.registrationList = registrationList;
    }

    public abstract void setActivity(KioskCheckInResultActivity activity);
    public abstract void setDisplayName(String displayName);
}
