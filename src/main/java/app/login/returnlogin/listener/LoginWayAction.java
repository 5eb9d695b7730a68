/*
 * Success callback that starts the chosen LoginWay for the user stored in the return-login view
 * model, after first copying that user into the activity view model's selectedUser.
 */
package app.login.returnlogin.listener;

import anc.feature.user.view.login.returnLogin.ReturnLoginFragment;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.login.way.LoginWay;
import app.user.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginWayAction extends Lambda implements Function1 {
    public final ReturnLoginFragment fragment;

    public LoginWayAction(ReturnLoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o1) {
        LoginWay it = (LoginWay) o1;
        User user = (fragment).getReturnLoginViewModel().getUser();
        // ret only records whether a user was present: Unit when one was, null otherwise.
        Object ret;
        if (user == null) {
            ret = null;
        } else {
            (fragment).getActivityViewModel().selectedUser.setValue(user);
            ret = Unit.INSTANCE;
        }

        // With no stored user, selectedUser is cleared so a user from an earlier pick does not
        // stay; for example, a null user leaves selectedUser null and launch receives null.
        if (ret == null) {
            (fragment).getActivityViewModel().selectedUser.setValue(null);
        }
        User user1 = (fragment).getReturnLoginViewModel().getUser();
        // Passed so the login way can start its screen; the result comes back through
        // LoginResultCallback.
        ActivityResultLauncher<Intent> activityResultLauncher = (fragment).activityResultLauncher;
        it.launch(user1, fragment, activityResultLauncher);
        return Unit.INSTANCE;
    }
}
