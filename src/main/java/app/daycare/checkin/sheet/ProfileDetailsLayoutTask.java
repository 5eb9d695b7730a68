/*
 * Sets up the collapsing profile header when run executes. It registers BottomSheetAlphaCallback
 * on the profile details sheet, computes the sheet's offset bounds from its parent, and sets the
 * half-expanded ratio and starting state. It then builds ViewFractionTracker objects for the
 * avatar, edit button, name, title and badges, and groups them into per-view updaters.
 * InterpolatedProgressListener combines these updaters and is attached to a ViewOffsetTracker,
 * whose behavior is installed on the container's CoordinatorLayout params. Sizes, parent geometry
 * and view visibility are read only once, at the moment run executes.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.view.kid.ProfileCheckInActivity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.core.AppUtilsKt;
import app.tracking.ViewFractionTracker;
import app.tracking.ViewOffsetTracker;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ProfileDetailsLayoutTask implements Runnable {
    public final View profileDetails;
    public final ProfileCheckInActivity activity;
    public final View profileAvatar;
    public final View profileEditBtn;
    public final View profileName;
    public final View profileTitle;
    public final View profileBadges;
    public final View profileContainer;
    /**
     * Requested starting offset for the sheet, measured the same way as minOffset and maxOffset;
     * null selects maxOffset.
     */
    public final Float initialOffset;
    public final View profileHeader;

    public ProfileDetailsLayoutTask(View profileDetails, ProfileCheckInActivity activity, View profileAvatar,
            View profileEditBtn, View profileName, View profileTitle, View profileBadges, View profileContainer,
            Float initialOffset, View profileHeader) {
        this.profileDetails = profileDetails;
        this.activity = activity;
        this.profileAvatar = profileAvatar;
        this.profileEditBtn = profileEditBtn;
        this.profileName = profileName;
        this.profileTitle = profileTitle;
        this.profileBadges = profileBadges;
        this.profileContainer = profileContainer;
        this.initialOffset = initialOffset;
        this.profileHeader = profileHeader;
    }

    @Override
    public final void run() {
        // The callback is registered even when the container is not in a CoordinatorLayout, in
        // which case the tracking setup below is skipped.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(profileDetails);
        behavior.addBottomSheetCallback(new BottomSheetAlphaCallback(activity, profileHeader));
        ProfileLayout layout = new ProfileLayout(
                activity.getResources(),
                profileDetails,
                profileAvatar,
                profileEditBtn,
                profileName,
                profileTitle,
                profileBadges);
        // Only CoordinatorLayout params can carry the ViewOffsetTracker behavior. With any other
        // parent the whole block is skipped and only the final requestLayout runs.
        ViewGroup.LayoutParams params = profileContainer.getLayoutParams();
        CoordinatorLayout.LayoutParams layoutParams =
                params instanceof CoordinatorLayout.LayoutParams ? (CoordinatorLayout.LayoutParams) params : null;
        if (layoutParams != null) {
            // If the sheet's parent is not a View, its height and Y fall back to 0, so the bounds
            // then come from the dimension resources alone.
            ViewParent parent = layout.profileDetails.getParent();
            View parentView = parent instanceof View ? (View) parent : null;
            int parentHeight = parentView == null ? 0 : parentView.getHeight();
            float parentY = parentView == null ? 0.0F : parentView.getY();

            // Calculate the boundaries
            float detailViewHeight = parentHeight + parentY;
            // Example: a parent Y of 100 and a height of 1900 give a detailViewHeight of 2000.
            // With an expanded offset of 50 and a peek height of 300, minOffset is 150 and
            // maxOffset is 1700.
            float minOffset = layout.resources.getDimension(R.dimen.daycare_profile_details_expanded_offset) + parentY;
            float maxOffset = detailViewHeight - layout.resources.getDimension(R.dimen.daycare_profile_details_peek_height);

            // Adjust initial offset
            float adjustedOffset = initialOffset == null
                    ? maxOffset
                    : AppUtilsKt.coerceInRange(initialOffset, minOffset, maxOffset).floatValue();

            // STATE_HALF_EXPANDED is chosen only for an offset strictly between the bounds. An
            // offset equal to either bound, including the null case that takes maxOffset, selects
            // STATE_EXPANDED.
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(layout.profileDetails);
            // Set the half expand ratio
            float halfExpandRatio = 1 - adjustedOffset / detailViewHeight;
            // Continuing the example, an initial offset of 900 lies inside 150..1700, so it gives
            // a ratio of 1 - 900/2000 = 0.55 and the half-expanded state.
            bottomSheetBehavior.setHalfExpandedRatio(halfExpandRatio);

            // Set the state based on the offset
            bottomSheetBehavior.setState(adjustedOffset > minOffset && adjustedOffset < maxOffset
                    ? BottomSheetBehavior.STATE_HALF_EXPANDED
                    : BottomSheetBehavior.STATE_EXPANDED);

            // Avatar shrinks to 63% of its size and moves up by the remaining part
            float avatarSize = layout.resources.getDimension(R.dimen.daycare_profile_avatar_size);
            // Example: an avatar size of 100 gives a size range of 63 to 100 and an offset range
            // of -37 to 0. Both ranges come from the same 0.37 fraction, so the shrink and the
            // upward shift stay in step.
            ViewFractionTracker avatarSizeAnimator =
                    new ViewFractionTracker(layout.profileAvatar, avatarSize * 0.63F, avatarSize);
            avatarSizeAnimator.setOnChangeListener(AvatarSetters.SIZE);
            float shrinkFraction = 1 - 0.63F;
            ViewFractionTracker avatarOffsetAnimator =
                    new ViewFractionTracker(layout.profileAvatar, -avatarSize * shrinkFraction, 0.0F);
            avatarOffsetAnimator.setOnChangeListener(AvatarSetters.OFFSET);
            AvatarProgressUpdater avatarUpdater = new AvatarProgressUpdater(avatarSizeAnimator, avatarOffsetAnimator);

            // The edit button copies the avatar's 63% scaling from its own size dimension and adds
            // a fade between alpha 0 and 1.
            float editButtonSize = layout.resources.getDimension(R.dimen.daycare_profile_edit_button_size);
            ViewFractionTracker editSizeAnimator =
                    new ViewFractionTracker(layout.editButton, 0.63F * editButtonSize, editButtonSize);
            editSizeAnimator.setOnChangeListener(EditButtonSetters.SIZE);
            ViewFractionTracker editOffsetAnimator =
                    new ViewFractionTracker(layout.editButton, shrinkFraction * -editButtonSize, 0.0F);
            editOffsetAnimator.setOnChangeListener(EditButtonSetters.OFFSET);
            ViewFractionTracker editFadeAnimator = new ViewFractionTracker(layout.editButton, 0.0F, 1.0F);
            editFadeAnimator.setOnChangeListener(EditButtonSetters.ALPHA);
            EditButtonProgressUpdater editButtonUpdater =
                    new EditButtonProgressUpdater(editSizeAnimator, editOffsetAnimator, editFadeAnimator);

            // The name moves lower the fewer views are shown below it
            boolean badgesGone = layout.profileBadges.getVisibility() == View.GONE;
            // Three cases: if both title and badges are gone, the name uses the lowest end Y; if
            // both are visible, it uses the base end Y; if exactly one is gone, it uses the lower
            // end Y.
            boolean titleGone = layout.profileTitle.getVisibility() == View.GONE;
            // Name, title and badges all share the same start X: half the screen width plus the
            // avatar margin.
            float nameStartX = layout.computeCenterX();
            float nameEndY = layout.resources.getDimension(badgesGone && titleGone
                    ? R.dimen.daycare_profile_name_end_lowest_y
                    : !badgesGone && !titleGone
                            ? R.dimen.daycare_profile_name_end_y
                            : R.dimen.daycare_profile_name_end_lower_y);
            ViewFractionTracker nameXAnimator = layout.createXAnimator(layout.profileName, nameStartX);
            ViewFractionTracker nameYAnimator = layout.createYAnimator(layout.profileName, nameEndY);
            NameProgressUpdater nameUpdater = new NameProgressUpdater(nameXAnimator, nameYAnimator);

            // The title's end Y depends only on whether the badges are gone.
            boolean badgesHidden = layout.profileBadges.getVisibility() == View.GONE;
            float titleStartX = layout.computeCenterX();
            float titleEndY = layout.resources.getDimension(badgesHidden
                    ? R.dimen.daycare_profile_title_end_lower_y
                    : R.dimen.daycare_profile_title_end_y);
            ViewFractionTracker titleXAnimator = layout.createXAnimator(layout.profileTitle, titleStartX);
            ViewFractionTracker titleYAnimator = layout.createYAnimator(layout.profileTitle, titleEndY);
            TitleProgressUpdater titleUpdater = new TitleProgressUpdater(titleXAnimator, titleYAnimator);

            // The badges use the base end Y when the title is gone and the lower one otherwise,
            // which is the reverse of the pairing in the title's choice.
            boolean titleHidden = layout.profileTitle.getVisibility() == View.GONE;
            float badgesStartX = layout.computeCenterX();
            float badgesEndY = layout.resources.getDimension(titleHidden
                    ? R.dimen.daycare_profile_badges_end_y
                    : R.dimen.daycare_profile_badges_end_lower_y);
            ViewFractionTracker badgesXAnimator = layout.createXAnimator(layout.profileBadges, badgesStartX);
            ViewFractionTracker badgesYAnimator = layout.createYAnimator(layout.profileBadges, badgesEndY);
            // Only the badges fade among the text views, through a tracker that runs from alpha 1
            // to 0 and writes each value with AlphaSetter.
            ViewFractionTracker badgesFadeAnimator = new ViewFractionTracker(layout.profileBadges, 1.0F, 0.0F);
            badgesFadeAnimator.setOnChangeListener(AlphaSetter.INSTANCE);
            BadgesProgressUpdater badgesUpdater =
                    new BadgesProgressUpdater(badgesXAnimator, badgesYAnimator, badgesFadeAnimator);

            // Tracks the sheet from minOffset, with adjustedOffset as its starting value, and
            // reads the sheet's Y through SheetYGetter.
            ViewOffsetTracker offsetTracker = new ViewOffsetTracker(
                    layout.profileDetails, minOffset, Float.valueOf(adjustedOffset), SheetYGetter.INSTANCE);
            AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
            DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
            // The avatar and edit button receive decelerated progress, while the name, title and
            // badges receive accelerated progress.
            InterpolatedProgressListener listener = new InterpolatedProgressListener(
                    avatarUpdater,
                    decelerateInterpolator,
                    editButtonUpdater,
                    nameUpdater,
                    accelerateInterpolator,
                    titleUpdater,
                    badgesUpdater);
            offsetTracker.listener = listener;
            // trackBehavior is read through getValue and installed as the container's
            // CoordinatorLayout behavior, after the listener has been set.
            layoutParams.setBehavior((CoordinatorLayout.Behavior) offsetTracker.trackBehavior.getValue());
        }
        // Runs in both branches, so the container is laid out again whether or not a behavior was
        // installed.
        profileContainer.requestLayout();
    }
}
