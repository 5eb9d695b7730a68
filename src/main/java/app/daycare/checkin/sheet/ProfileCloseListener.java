/*
 * Click handler that finishes the check-in activity, closing the profile screen without setting a
 * result itself.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.view.kid.ProfileCheckInActivity;

import android.view.View;

public final class ProfileCloseListener implements View.OnClickListener {
    public final ProfileCheckInActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public ProfileCloseListener(ProfileCheckInActivity activity) {
        this.activity = activity;
    }
}
