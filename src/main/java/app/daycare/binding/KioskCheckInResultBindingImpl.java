/*
 * Implements the check-in result binding with the same dirty-mask scheme. Setters for activity and
 * display name set bits and request a rebind, and the activity's remainingSeconds LiveData sets
 * its own bit through onFieldChange. executeBindings takes and clears the mask. It then formats
 * the result title from the remaining seconds, shows the result layout only while fewer than four
 * seconds remain, loads the photo for the activity's customer id and fills the profile name.
 * invalidateAll sets the catch-all bit 0x8 so the first pass refreshes every view.
 */
package app.daycare.binding;

import active.widgets.image.CircleImageView;

import anc.feature.daycare.view.kiosk.KioskCheckInResultActivity;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

public class KioskCheckInResultBindingImpl extends KioskCheckInResultBinding {

    /**
     * Slots 5 to 10 of the bindings array hold views found by id, and slots 0 to 4 hold the tagged
     * views that binding expressions update.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.exist_title, 6);
        sViewsWithIds.put(R.id.profile, 7);
        sViewsWithIds.put(R.id.check_in_result, 8);
        sViewsWithIds.put(R.id.partial_error_layout, 9);
        sViewsWithIds.put(R.id.reg_list, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public KioskCheckInResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots, 0 to 10, from root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private KioskCheckInResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the activity's remainingSeconds LiveData. Each
        // cast ties a slot index to a view type, so the indices must match the layout.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (CardView) bindings[9]
            , (LinearLayout) bindings[7]
            , (CircleImageView) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[10]
            );
        this.resultLayout.setTag(null);
        this.resultTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileImage.setTag(null);
        this.profileName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial mask with just the catch-all bit 0x8, which
                // every mask tested in executeBindings includes.
                mDirtyFlags = 0x8L;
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
        // Id 1 goes to setActivity and 12 to setDisplayName, and any other id returns false
        // without changing anything.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((KioskCheckInResultActivity) variable);
        }
        else if (12 == variableId) {
            setDisplayName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable KioskCheckInResultActivity Activity) {
        // Bit 0x4 marks a new activity, which feeds both the remainingSeconds title and the
        // customer photo.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDisplayName(@Nullable String DisplayName) {
        // Bit 0x2 marks the display name, which feeds only the profile name view.
        this.mDisplayName = DisplayName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData, and an unknown slot returns false so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityRemainingSeconds((LiveData<Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityRemainingSeconds(LiveData<Long> ActivityRemainingSeconds, int fieldId) {
        // Only field id 0 marks bit 0x1 and reports a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step so changes made during binding are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String displayName = mDisplayName;
        KioskCheckInResultActivity activity = mActivity;
        // 0xa is the displayName bit plus the catch-all.
        long displayNameDirty = dirtyFlags & 0xaL;
        // This starts at 0, which is View.VISIBLE, and only the countdown branch below can switch
        // it to GONE.
        int resultLayoutVisibility = 0;
        java.lang.String profileNameText;
        int profileNameVisibility;

        if (displayNameDirty != 0) {
                boolean isEmpty = TextUtils.isEmpty(displayName);
                profileNameText = profileName.getResources().getString(R.string.daycare_kiosk_check_in_profile_format, displayName);
            if (displayNameDirty != 0) {
                if (isEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                profileNameVisibility = isEmpty ? View.GONE : View.VISIBLE;
        }
        else {
                profileNameVisibility = 0;
                profileNameText = null;
        }
        // 0xd covers a new remainingSeconds value (0x1), a new activity (0x4) and the catch-all.
        // The photo check uses 0xc, which leaves out the value bit, so a countdown tick does not
        // reload the photo.
        long remainingSecondsDirty = dirtyFlags & 0xdL;
        long activityCustomerId;
        java.lang.String remainingSecondsText;
        if (remainingSecondsDirty != 0) {
                // The customer id is read only for a new activity or a full bind. On a countdown
                // tick alone it stays 0L, but the photo block below is then skipped, so that 0L
                // never reaches showKidPhoto.
                activityCustomerId = (dirtyFlags & 0xcL) != 0 && activity != null ? activity.customerId : 0L;
                LiveData<Long> activityRemainingSecondsLiveData;
                if (activity != null) {
                    activityRemainingSecondsLiveData = activity.remainingSeconds;
                }
                else {
                    activityRemainingSecondsLiveData = null;
                }
                // Re-registers slot 0 against the current activity's LiveData, or drops the
                // observer when activity is null.
                updateLiveDataRegistration(0, activityRemainingSecondsLiveData);
                java.lang.Long activityRemainingSeconds;
                if (activityRemainingSecondsLiveData != null) {
                    activityRemainingSeconds = activityRemainingSecondsLiveData.getValue();
                }
                else {
                    activityRemainingSeconds = null;
                }
                remainingSecondsText = resultTitle.getResources().getString(R.string.daycare_kiosk_check_in_result_sec_format, activityRemainingSeconds);
                // A null value counts as 0 and so keeps the layout shown. For example, 3 is below
                // 4 and leaves it VISIBLE, while 10 sets it GONE.
                boolean remainingSecondsBelowFour = (activityRemainingSeconds == null ? 0L : activityRemainingSeconds.longValue()) < 4L;
            if (remainingSecondsDirty != 0) {
                if (remainingSecondsBelowFour) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if (!remainingSecondsBelowFour) {
                    resultLayoutVisibility = View.GONE;
                }
        }
        else {
                remainingSecondsText = null;
                activityCustomerId = 0L;
        }
        // Visibility and title are applied together because both come from the same countdown
        // value.
        if ((dirtyFlags & 0xdL) != 0) {
            this.resultLayout.setVisibility(resultLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultTitle, remainingSecondsText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            KidCheckInRepository.KidCheckInRepositoryDefaults.showKidPhoto(this.profileImage, activityCustomerId, true);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, profileNameText);
            this.profileName.setVisibility(profileNameVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.remainingSeconds
        flag 1 (0x2L): displayName
        flag 2 (0x4L): activity
        flag 3 (0x8L): all
        flag 4 (0x10L): TextUtils.isEmpty(displayName) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(displayName) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): activity.remainingSeconds < 4 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): activity.remainingSeconds < 4 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
