/*
 * Bottom-sheet callback that fades a view in during the first part of the sheet's slide and calls
 * the activity's showLoading(false) once the sheet is fully expanded.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.view.kid.ProfileCheckInActivity;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Animate the view in and out using alpha changes.
 */
public final class BottomSheetAlphaCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final ProfileCheckInActivity activity;
    public final View view;

    public BottomSheetAlphaCallback(ProfileCheckInActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Every other state, including collapsed and hidden, leaves the loading indicator as it
        // is.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            int unset = ProfileCheckInActivity.initialRequestCode;
            activity.showLoading(false);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        float alpha = 1f;
        // Alpha ramps linearly over the first 1% of the slide: an offset of 0.005 gives alpha 0.5,
        // and any offset of 0.01 or more stays fully opaque.
        if (slideOffset < 0.01f) {
            alpha = slideOffset * 100;
        }
        view.setAlpha(alpha);
    }
}
