/*
 * Consumes the profile registration resource for the check-in activity. Every update stops the
 * circular indicator through a posted IndeterminateUpdater. A SUCCESS with data binds the profile,
 * swaps in the balance fragment, posts a layout task for the profile details sheet, and swaps in
 * the check-in history fragment for the activity's kid and date. Any other status reveals the
 * error alert, while a SUCCESS with null data only hides loading.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.repository.service.resp.KidVO;
import anc.feature.daycare.view.kid.ProfileCheckInActivity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import app.core.Resource;
import app.daycare.balance.BalanceFragment;
import app.daycare.checkin.CheckInOutFragment;
import app.logging.api.LoggerFactory;
import app.logging.api.LoggerSink;
import app.resources.scroll.IndeterminateUpdater;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;


import java.util.Date;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


public final class ProfileDataObserver implements Observer<Resource<RegistrationState>> {
    public final ProfileCheckInActivity activity;

    @Override
    public final void onChanged(Resource<RegistrationState> resource) {
        LoggerSink sink = LoggerFactory.getInstance();
        sink.debug(ProfileCheckInActivity.class, "got data of ProfileCheckIn " + resource);

        CircularProgressIndicator progressBar =
                (CircularProgressIndicator) activity.findViewById(R.id.circular_indicator);
        // Posted so the change runs later on the indicator's UI queue rather than inside this
        // callback, and it happens for every status, including errors.
        progressBar.post(new IndeterminateUpdater(progressBar, false));

        switch (resource.status) {
            case SUCCESS: {
                // Loading is hidden only in this branch; the default branch leaves showLoading
                // untouched.
                activity.showLoading(false);
                RegistrationState state = resource.data;
                // A SUCCESS without data stops after hiding loading, with no binding, no fragments
                // and no error alert.
                if (state == null) {
                    break;
                }

                // updating the views with the profile details
                activity.bindProfile(state.profile);

                // adding the balances fragment
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction balanceTransaction = fragmentManager.beginTransaction();
                // Uses replace rather than add, so repeated SUCCESS updates swap the fragment
                // instead of stacking copies in the container.
                balanceTransaction.replace(R.id.profile_balance_container, new BalanceFragment());
                balanceTransaction.commit();

                View profileDetails = activity.findViewById(R.id.profile_details);
                View avatarImgView = activity.findViewById(R.id.profile_avatar);
                View editButton = activity.findViewById(R.id.btn_profile_edit);
                View nameTxtView = activity.findViewById(R.id.profile_name);
                View titleTxtView = activity.findViewById(R.id.profile_title);
                View badgeImgGroup = activity.findViewById(R.id.profile_badges);
                View profileDetailsWatcher = activity.findViewById(R.id.profile_details_watcher);
                View checkInDetailsContainer = activity.findViewById(R.id.check_in_details_container);
                // Posted so the layout task runs on a later pass of the UI queue, not inside this
                // callback; one constructor argument is passed as null.
                profileDetails.post(new ProfileDetailsLayoutTask(profileDetails, activity, avatarImgView,
                        editButton, nameTxtView, titleTxtView, badgeImgGroup, profileDetailsWatcher, null,
                        checkInDetailsContainer));

                //adding the child's check in history fragment
                KidVO kid = activity.kid;
                Date date = activity.date;
                Fragment checkInFragment = new CheckInOutFragment();
                // The kid goes in as a Parcelable under "kid", and the date as a Serializable
                // under "date".
                Bundle bundle = new Bundle();
                bundle.putParcelable("kid", kid);
                bundle.putSerializable("date", date);
                checkInFragment.setArguments(bundle);
                FragmentManager checkInFragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction checkInTransaction = checkInFragmentManager.beginTransaction();
                // Targets the same container that was handed to the layout task above.
                checkInTransaction.replace(R.id.check_in_details_container, checkInFragment);
                checkInTransaction.commit();
                break;
            }
            default:
                // Every status other than SUCCESS reaches this branch.
                activity.findViewById(R.id.profile_error_alert).setVisibility(View.VISIBLE);
                break;
        }
    }

    public ProfileDataObserver(ProfileCheckInActivity activity) {
        this.activity = activity;
    }
}
