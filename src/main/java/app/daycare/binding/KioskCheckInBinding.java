/*
 * Declares the data-binding contract for the kiosk check-in screen. It names five bindable
 * variables (view model, activity, user id, display name and available count) and the views that
 * binding expressions or callers use. KioskCheckInBindingImpl supplies the setters and the
 * rebinding logic. This class stores the views and passes the binding component, the root and the
 * count of observed fields to ViewDataBinding. Callers set variables through the abstract setters,
 * and each set is turned into a scheduled rebind.
 */
package app.daycare.binding;

import active.widgets.image.CircleImageView;

import anc.feature.daycare.view.kiosk.KioskCheckInActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.daycare.kiosk.filter.KioskCheckInViewModel;

public abstract class KioskCheckInBinding extends ViewDataBinding {

    public static final int NONE;

    /**
     * The m-prefixed fields hold the last values given to the setters, and KioskCheckInBindingImpl
     * reads them when it rebinds.
     */
    public KioskCheckInViewModel mViewModel;

    public KioskCheckInActivity mActivity;

    public Long mUserId;

    public String mDisplayName;

    public Integer mAvailableCount;

    @NonNull
    public final FrameLayout confirmLayout;

    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final TextView profileNameView;

    @NonNull
    public final TextView availableCountView;

    @NonNull
    public final RecyclerView programList;

    static {
        NONE = 0;
    }

    /**
     * localFieldCount is the number of LiveData slots the implementation observes, and it goes
     * straight to ViewDataBinding.
     */
    public KioskCheckInBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull FrameLayout confirmLayout, @NonNull TextView btnClose, @NonNull CardView contentLayout, @NonNull LinearLayout profile, @NonNull CircleImageView profileImage, @NonNull TextView profileNameView, @NonNull TextView availableCountView, @NonNull RecyclerView programList) {
        super(bindingComponent, root, localFieldCount);
        this.confirmLayout = confirmLayout;
        this.profileImage = profileImage;
        this.profileNameView = profileNameView;
        this.availableCountView = availableCountView;
        this.programList = programList;
    }

    public abstract void setActivity(KioskCheckInActivity activity);
    public abstract void setUserId(Long userId);
    public abstract void setDisplayName(String displayName);
    public abstract void setAvailableCount(Integer availableCount);
    public abstract void setViewModel(KioskCheckInViewModel viewModel);

}
