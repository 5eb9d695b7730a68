/*
 * Observer that passes each RespProfile it receives straight to the activity's bindProfile, with
 * no filtering of nulls or repeats.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.repository.service.resp.RespProfile;
import anc.feature.daycare.view.kid.ProfileCheckInActivity;

import androidx.lifecycle.Observer;

public final class ProfileObserver implements Observer<RespProfile> {
    public final ProfileCheckInActivity activity;

    public ProfileObserver(ProfileCheckInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(RespProfile profile) {
        activity.bindProfile(profile);
    }
}
