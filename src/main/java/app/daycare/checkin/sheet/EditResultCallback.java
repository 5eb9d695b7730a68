/*
 * Handles the result returned from the profile edit screen. On RESULT_OK with an "updated_profile"
 * extra, it shows a success snackbar and passes the edited ProfileForm to the activity's view
 * model. A cancelled result, a missing Intent or a missing extra leaves the screen unchanged.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.view.kid.ProfileCheckInActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.daycare.kid.profile.edit.ProfileForm;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.snackbar.Snackbar;

public final class EditResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ProfileCheckInActivity activity;

    @Override
    public final void onActivityResult(ActivityResult result) {
        // A null result yields a null code, which fails the RESULT_OK check below, so nothing
        // happens.
        Integer resultCode;
        if (result == null) {
            resultCode = null;
        } else {
            resultCode = result.getResultCode();
        }
        if (resultCode != null && resultCode.intValue() == Activity.RESULT_OK) {
            Intent data = result.getData();
            ProfileForm profile;
            if (data == null) {
                profile = null;
            } else {
                profile = data.getParcelableExtra("updated_profile");
            }
            if (profile != null) {
                View view = activity.findViewById(R.id.anchor_snack_bar);
                CharSequence text = view.getResources().getText(R.string.daycare_profile_success_submit);
                // The snackbar appears before the view model update, and both depend on the same
                // non-null profile.
                Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();

                activity.getViewModel().updateProfile(profile);
            }
        }
    }

    public EditResultCallback(ProfileCheckInActivity activity) {
        this.activity = activity;
    }
}
