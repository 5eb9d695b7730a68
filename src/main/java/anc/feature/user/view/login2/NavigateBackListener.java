/*
 * Handles the back click on the login screen. While the view model marks a user switch, the whole
 * activity closes. Otherwise the first fragment in the activity's fragment manager is taken as the
 * navigation host, and its controller pops one destination off the back stack.
 */
package anc.feature.user.view.login2;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateBackListener implements View.OnClickListener {

    public final LoginHomeBaseActivity activity;

    public NavigateBackListener(final LoginHomeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View aView) {
        LoginHomeBaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.getViewModel().isSwitchingUser) {
            activity.finish();
        } else {
            List<Fragment> prev = activity.getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(prev, "supportFragmentManager.fragments");
            // first() throws when the fragment list is empty, so this path needs an attached
            // fragment. findNavController also throws unless that fragment belongs to a navigation
            // host.
            Object current = CollectionsKt.first(prev);
            Intrinsics.checkNotNullExpressionValue(current, "supportFragmentManager.fragments.first()");
            Fragment prevFrag = (Fragment) current;
            Intrinsics.checkNotNullParameter(prevFrag, "$this$findNavController");
            NavController navController = NavHostFragment.findNavController(prevFrag);
            Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
            navController.popBackStack();

        }
    }

}
