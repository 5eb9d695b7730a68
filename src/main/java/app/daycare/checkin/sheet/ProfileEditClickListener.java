/*
 * Click handler that opens ProfileEditActivity through the activity's result launcher. It passes
 * the profile captured at construction and the current kid's id, so the edit screen's result goes
 * to whatever callback the launcher was registered with.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.repository.service.resp.KidVO;
import anc.feature.daycare.repository.service.resp.RespProfile;
import anc.feature.daycare.view.kid.ProfileCheckInActivity;
import anc.feature.daycare.view.kid.profile.edit.ProfileEditActivity;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class ProfileEditClickListener implements View.OnClickListener {
    public final ProfileCheckInActivity activity;
    public final RespProfile profile;

    @Override
    public final void onClick(View view) {
        ActivityResultLauncher<Intent> launcher = activity.updateProfileLauncher;
        KidVO kid = activity.kid;
        Intent intent = new Intent(activity, ProfileEditActivity.class);
        intent.putExtra("param_profile", profile);
        // The kid is read at click time rather than at construction, so the id reflects the
        // activity's kid when the click happens.
        intent.putExtra("param_kid_id", kid.getId());
        launcher.launch(intent, null);
    }

    public ProfileEditClickListener(ProfileCheckInActivity activity, RespProfile profile) {
        this.activity = activity;
        this.profile = profile;
    }
}
