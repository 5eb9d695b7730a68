/*
 * Click handler that toggles the profile-details bottom sheet between expanded and collapsed.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.view.kid.ProfileCheckInActivity;

import android.view.View;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DetailsToggleListener implements View.OnClickListener {
    public final ProfileCheckInActivity activity;

    @Override
    public final void onClick(View view) {
        View profileDetails = activity.findViewById(R.id.profile_details);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(profileDetails);
        // Any state other than expanded, such as collapsed, hidden, dragging or settling, leads to
        // expanding, so a click during a drag opens the sheet.
        behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                ? BottomSheetBehavior.STATE_COLLAPSED
                : BottomSheetBehavior.STATE_EXPANDED);
    }

    public DetailsToggleListener(ProfileCheckInActivity activity) {
        this.activity = activity;
    }
}
