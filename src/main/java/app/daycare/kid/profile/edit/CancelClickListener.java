/*
 * Handles a tap on the cancel control of the profile edit screen by closing the held activity with
 * result code 0, which Android defines as RESULT_CANCELED, so the caller gets no updated profile
 * back.
 */
package app.daycare.kid.profile.edit;

import anc.feature.daycare.view.kid.profile.edit.ProfileEditActivity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final ProfileEditActivity activity;

    @Override
    public final void onClick(View view) {
        ProfileEditActivity profileEditActivity = this.activity;
        int i = ProfileEditActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(profileEditActivity, "this$0");
        profileEditActivity.setResult(0);
        profileEditActivity.finish();
    }

    public CancelClickListener(ProfileEditActivity profileEditActivity) {
        this.activity = profileEditActivity;
    }
}
