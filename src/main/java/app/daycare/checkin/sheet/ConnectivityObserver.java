/*
 * Reacts to connectivity updates on the check-in activity. When the connection returns, it
 * dismisses the snackbar the activity holds. When the connection drops, it shows an indefinite red
 * warning snackbar and stores it on the activity so a later update can dismiss it. The activity's
 * snackbar field is the state the two branches share.
 */
package app.daycare.checkin.sheet;

import anc.feature.daycare.view.kid.ProfileCheckInActivity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class ConnectivityObserver implements Observer<Boolean> {
    public final ProfileCheckInActivity activity;

    @Override
    public final void onChanged(Boolean connectivity) {
        if (connectivity) {
            BaseTransientBottomBar<?> bar = activity.snackbar;
            if (bar != null) {
                bar.dismiss();
            }
        } else {
            View view = activity.findViewById(R.id.anchor_snack_bar);
            Snackbar snackbar = Snackbar.make(view,
                    view.getResources().getText(R.string.lose_network_connectivity),
                    Snackbar.LENGTH_INDEFINITE);
            snackbar.getView().setBackgroundTintList(ColorStateList.valueOf(Color.RED));
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0))
                    .getMessageView()
                    .setTextColor(Color.WHITE);
            // Stored before show so that the reconnect branch can dismiss this bar.
            activity.snackbar = snackbar;
            snackbar.show();
        }
    }

    public ConnectivityObserver(ProfileCheckInActivity activity) {
        this.activity = activity;
    }
}
