/*
 * Implements the kiosk check-in binding by tracking which inputs changed in a bit mask and
 * redrawing only the views those inputs feed. Each setter stores its value, ORs in a flag bit and
 * asks for a rebind. LiveData changes on the view model's canCheckIn and the activity's
 * remainingSeconds arrive through onFieldChange and set their own bits. executeBindings takes and
 * clears the mask under the object lock, computes the texts, visibility, drawable and photo that
 * the dirty bits call for, and applies them. invalidateAll sets the catch-all bit so the first
 * pass refreshes everything.
 */
package app.daycare.binding;

import active.widgets.image.CircleImageView;

import anc.feature.daycare.view.kiosk.KioskCheckInActivity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.anetcheckin.R;

import app.daycare.repository.KidCheckInRepository;
import app.daycare.kiosk.filter.KioskCheckInViewModel;

public class KioskCheckInBindingImpl extends KioskCheckInBinding {

    /**
     * Maps the layout ids of views without binding expressions to their slots in the array built
     * by mapBindings. Slots 0 to 5 hold the bound views, which mapBindings finds by their binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.profile, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.program_list, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;

    /**
     * mapBindings fills 10 slots, 0 to 9, from root and hands the array to the private
     * constructor.
     */
    public KioskCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private KioskCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, one slot each for the canCheckIn and remainingSeconds
        // LiveData registered in executeBindings. These slot indices must stay in step with the
        // layout and with sViewsWithIds, or the casts pick the wrong views.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[4]
            , (TextView) bindings[6]
            , (CardView) bindings[8]
            , (LinearLayout) bindings[7]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[9]
            );
        // Bound views carry a tag in the layout only so mapBindings can find them, and the tag is
        // cleared once each view is captured.
        this.confirmLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.profileImage.setTag(null);
        this.profileNameView.setTag(null);
        this.availableCountView.setTag(null);
        // setRootTag links this binding to root so it can be recovered from the view, and
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the mask rather than ORing into it. Starting from the all-ones initial
        // value, it leaves only bit 0x80, which every mask tested in executeBindings includes.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter, and a value of the wrong type throws
        // ClassCastException. An unknown id returns false and changes nothing, telling the caller
        // this binding has no such variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((KioskCheckInActivity) variable);
        }
        else if (11 == variableId) {
            setUserId((Long) variable);
        }
        else if (12 == variableId) {
            setDisplayName((String) variable);
        }
        else if (28 == variableId) {
            setAvailableCount((Integer) variable);
        }
        else if (34 == variableId) {
            setViewModel((KioskCheckInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable KioskCheckInActivity Activity) {
        // Every setter follows the same steps: store the value, OR its bit under the lock, notify
        // listeners of its id, then request a rebind. Bit 0x20 marks a new activity, which feeds
        // the remainingSeconds title.
        this.mActivity = Activity;
        // The lock guards mDirtyFlags, which executeBindings reads and zeroes under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUserId(@Nullable Long UserId) {
        // Bit 0x8 drives only the kid photo.
        this.mUserId = UserId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setDisplayName(@Nullable String DisplayName) {
        // Bit 0x4 drives the profile name text and its visibility.
        this.mDisplayName = DisplayName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setAvailableCount(@Nullable Integer AvailableCount) {
        // Bit 0x10 drives only the available-count text.
        this.mAvailableCount = AvailableCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable KioskCheckInViewModel ViewModel) {
        // Bit 0x40 drives the confirm layout's background and clickability.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot given to updateLiveDataRegistration: slot 0 is the view model's
        // canCheckIn and slot 1 the activity's remainingSeconds. Returning true tells the base
        // class a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanCheckIn((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeActivityRemainingSeconds((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanCheckIn(LiveData<Boolean> ViewModelCanCheckIn, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change, and any other id returns false with
        // the mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityRemainingSeconds(LiveData<String> ActivityRemainingSeconds, int fieldId) {
        // Same rule, marking bit 0x2 for the remainingSeconds title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a setter that runs while views are
        // being updated marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same values even if
        // a setter runs meanwhile.
        java.lang.String displayName = mDisplayName;
        java.lang.Long userId = mUserId;
        java.lang.Integer availableCount = mAvailableCount;
        KioskCheckInActivity activity = mActivity;
        KioskCheckInViewModel viewModel = mViewModel;
        // 0x84 is the displayName bit plus the catch-all. After setDisplayName alone the mask is
        // 0x4, and 0x4 & 0x84 is non-zero, so the name is recomputed while the photo, count, title
        // and button are skipped.
        long displayNameDirty = dirtyFlags & 0x84L;
        boolean viewModelCanCheckIn = false;
        java.lang.String profileNameText;
        int profileNameVisibility;

        if (displayNameDirty != 0) {
                // The format string is built even for an empty name, and the visibility below
                // hides it then. A null or empty displayName gives GONE, and any non-empty name
                // gives VISIBLE.
                boolean isEmpty = TextUtils.isEmpty(displayName);
                profileNameText = profileNameView.getResources().getString(R.string.daycare_kiosk_check_in_profile_format, displayName);
            if (displayNameDirty != 0) {
                if (isEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                profileNameVisibility = isEmpty ? View.GONE : View.VISIBLE;
        }
        else {
                // These defaults are never applied, because the setText and setVisibility block
                // below tests the same mask.
                profileNameVisibility = 0;
                profileNameText = null;
        }
        // The id is resolved only when bit 0x8 or 0x80 is set, and a null userId becomes 0L, which
        // is passed to showKidPhoto as is.
        long userIdValue = (dirtyFlags & 0x88L) != 0 ? userId == null ? 0L : userId.longValue() : 0L;
        java.lang.String availableCountText;
        // 0x90 is the availableCount bit plus the catch-all. The plural form is chosen from the
        // count's int value under the locale's plural rules, and the count is also the format
        // argument.
        if ((dirtyFlags & 0x90L) != 0) {
                availableCountView.getResources().getQuantityString(R.plurals.daycare_kiosk_check_in_available_count_format, availableCount.intValue(), availableCount);
                availableCountText = availableCountView.getResources().getQuantityString(R.plurals.daycare_kiosk_check_in_available_count_format, availableCount.intValue(), availableCount);
        }
        else {
                availableCountText = null;
        }
        java.lang.String remainingSecondsText;
        // 0xa2 covers a new remainingSeconds value (0x2), a new activity (0x20) and the catch-all.
        // Re-registering slot 1 each time moves the observer to the current activity's LiveData,
        // or drops it when activity is null.
        if ((dirtyFlags & 0xa2L) != 0) {
                LiveData<String> activityRemainingSecondsLiveData;
                if (activity != null) {
                    activityRemainingSecondsLiveData = activity.remainingSeconds;
                }
                else {
                    activityRemainingSecondsLiveData = null;
                }
                updateLiveDataRegistration(1, activityRemainingSecondsLiveData);
                // With no activity or no value yet, null is what the bracket format receives.
                java.lang.String activityRemainingSeconds = activityRemainingSecondsLiveData != null ? activityRemainingSecondsLiveData.getValue() : null;
                remainingSecondsText = titleView.getResources().getString(R.string.daycare_kiosk_check_in_bracket_format, activityRemainingSeconds);
        }
        else {
                remainingSecondsText = null;
        }
        // 0xc1 covers a canCheckIn change (0x1), a new view model (0x40) and the catch-all.
        long canCheckInDirty = dirtyFlags & 0xc1L;
        Drawable confirmBackground;
        if (canCheckInDirty != 0) {
                LiveData<Boolean> viewModelCanCheckInLiveData;
                if (viewModel != null) {
                    viewModelCanCheckInLiveData = viewModel.canCheckIn;
                }
                else {
                    viewModelCanCheckInLiveData = null;
                }
                updateLiveDataRegistration(0, viewModelCanCheckInLiveData);
                // safeUnbox turns a null Boolean into false. So a missing view model or an unset
                // LiveData picks btn_done_disabled and makes confirmLayout non-clickable, while
                // true picks btn_done_selector and makes it clickable.
                viewModelCanCheckIn = ViewDataBinding.safeUnbox(viewModelCanCheckInLiveData != null ? viewModelCanCheckInLiveData.getValue() : null);
            if (canCheckInDirty != 0) {
                if (viewModelCanCheckIn) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                confirmBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(confirmLayout.getContext(), viewModelCanCheckIn ? R.drawable.btn_done_selector : R.drawable.btn_done_disabled);
        }
        else {
                confirmBackground = null;
        }
        // Each apply block below tests the same mask as its compute block above, so a view is
        // touched only when its values were computed in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {
            confirmLayout.setBackground(confirmBackground);
            confirmLayout.setClickable(viewModelCanCheckIn);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, remainingSecondsText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The photo is reloaded only when userId or the catch-all bit changed, not on name,
            // count or countdown updates.
            KidCheckInRepository.KidCheckInRepositoryDefaults.showKidPhoto(this.profileImage, userIdValue, true);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileNameView, profileNameText);
            this.profileNameView.setVisibility(profileNameVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableCountView, availableCountText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canCheckIn
        flag 1 (0x2L): activity.remainingSeconds
        flag 2 (0x4L): displayName
        flag 3 (0x8L): userId
        flag 4 (0x10L): availableCount
        flag 5 (0x20L): activity
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): all
        flag 8 (0x100L): viewModel.canCheckIn ? @drawable/btn_done_selector : @drawable/btn_done_disabled
        flag 9 (0x200L): viewModel.canCheckIn ? @drawable/btn_done_selector : @drawable/btn_done_disabled
        flag 10 (0x400L): TextUtils.isEmpty(displayName) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): TextUtils.isEmpty(displayName) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
