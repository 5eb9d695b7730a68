/*
 * Holds the resources and header views that are used while trackers are built. It supplies the
 * shared start X, plus factories that create X and Y trackers.
 */
package app.daycare.checkin.sheet;

import android.content.res.Resources;
import android.view.View;

import app.tracking.ViewFractionTracker;

import com.pelvivio.anetcheckin.R;

public final class ProfileLayout {
    public final Resources resources;
    public final View profileDetails;
    public final View profileAvatar;
    public final View editButton;
    public final View profileName;
    public final View profileTitle;
    public final View profileBadges;

    public ProfileLayout(Resources resources, View profileDetails, View profileAvatar, View editButton,
            View profileName, View profileTitle, View profileBadges) {
        this.resources = resources;
        this.profileDetails = profileDetails;
        this.profileAvatar = profileAvatar;
        this.editButton = editButton;
        this.profileName = profileName;
        this.profileTitle = profileTitle;
        this.profileBadges = profileBadges;
    }

    /**
     * Half the display width in pixels plus the avatar margin; for example, a 1080-pixel-wide
     * display with a 16-pixel margin gives 556.
     */
    public final float computeCenterX() {
        float margin = resources.getDimension(R.dimen.daycare_profile_avatar_margin);
        return (float) resources.getDisplayMetrics().widthPixels / 2 + margin;
    }

    /**
     * The tracker reads the view's current X through ViewXGetter and writes updates with
     * ViewXSetter. createYAnimator does the same on the Y axis with ViewYGetter and ViewYSetter.
     */
    public final ViewFractionTracker createXAnimator(View view, float topLeftX) {
        ViewFractionTracker tracker = new ViewFractionTracker(view, topLeftX, ViewXGetter.INSTANCE);
        tracker.setOnChangeListener(ViewXSetter.INSTANCE);
        return tracker;
    }

    public final ViewFractionTracker createYAnimator(View view, float topLeftY) {
        ViewFractionTracker tracker = new ViewFractionTracker(view, topLeftY, ViewYGetter.INSTANCE);
        tracker.setOnChangeListener(ViewYSetter.INSTANCE);
        return tracker;
    }
}
