package anc.feature.user.view.login2;

import anc.feature.user.view.login.LoginHomeFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.logging.api.LoggerFactory;

import com.pelvivio.anetcheckin.R;

import d.v.d0;

import java.util.List;

import core.app.diagnostics.DefaultLogger;

import kotlin.jvm.internal.Intrinsics;

public final class UserListObserver implements d0 {

    public final LoginHomeFragment fragment;

    public UserListObserver(final LoginHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object obj) {
        LoginHomeFragment fragment = this.fragment;
        List users = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((DefaultLogger) LoggerFactory.getInstance()).log(LoginHomeFragment.class, Intrinsics.stringPlus("presentFragmentByUsers ", users));
        NavController navController = NavHostFragment.M0(fragment);
        Intrinsics.checkNotNullExpressionValue(navController, "findNavController(this)");

        int actionId;
        // A user switch, or no stored users (null or empty), starts at org validation; otherwise
        // the returning-user login is shown.
        if (fragment.viewModel.getValue().isSwitchingUser || users == null || users.isEmpty()) {
            actionId = R.id.user_action_user_loginhomefragment_to_user_orgvalidatefragment;
        } else {
            actionId = R.id.user_action_user_loginhomefragment_to_user_returnloginfragment;
        }
        // Navigates from the login home fragment, so this must run while it is the current
        // destination.
        navController.e(actionId, null, null, null);
    }
}
