/*
 * Logs the loaded list of stored users and picks the login fragment's next screen. It goes to
 * organisation validation during a user switch or when there are no users, and otherwise to the
 * returning-user login.
 */
package anc.feature.user.view.login2;

import anc.feature.user.view.login.LoginHomeFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.logging.api.LoggerFactory;

import com.pelvivio.anetcheckin.R;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserListObserver implements Observer {

    public final LoginHomeFragment fragment;

    public UserListObserver(final LoginHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginHomeFragment fragment = this.fragment;
        List users = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LoggerFactory.getInstance().log(LoginHomeFragment.class, Intrinsics.stringPlus("presentFragmentByUsers ", users));
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkNotNullExpressionValue(navController, "findNavController(this)");

        int actionId;
        // For example, a null or empty list, or a switch in progress, routes to validation; one
        // stored user with no switch routes to return login.
        if (((LoginViewModel) fragment.viewModel$delegate.getValue()).isSwitchingUser || users == null || users.isEmpty()) {
            actionId = R.id.user_action_user_loginhomefragment_to_user_orgvalidatefragment;
        } else {
            actionId = R.id.user_action_user_loginhomefragment_to_user_returnloginfragment;
        }
        // Null arguments, options and extras leave the action's settings from the navigation graph
        // in force.
        navController.navigate(actionId, null, null, null);
    }
}
