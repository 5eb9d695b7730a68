/*
 * Closes the check-in activity on every update. A true value first sets RESULT_OK with an empty
 * Intent, and false finishes without setting a result here.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.view.kid.ProfileCheckInActivity;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

public final class DataChangedObserver implements Observer<Boolean> {
    public final ProfileCheckInActivity activity;

    @Override
    public final void onChanged(Boolean dataChanged) {
        if (dataChanged) {
            activity.setResult(Activity.RESULT_OK, new Intent());
        }

        activity.finish();
    }

    public DataChangedObserver(ProfileCheckInActivity activity) {
        this.activity = activity;
    }
}
