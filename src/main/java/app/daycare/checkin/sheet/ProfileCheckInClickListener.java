/*
 * Click listener that calls the activity's refresh on every click, whichever view was clicked.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.view.kid.ProfileCheckInActivity;

import android.view.View;

public final class ProfileCheckInClickListener implements View.OnClickListener {
    public final ProfileCheckInActivity activity;

    public ProfileCheckInClickListener(ProfileCheckInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.refresh();
    }
}
