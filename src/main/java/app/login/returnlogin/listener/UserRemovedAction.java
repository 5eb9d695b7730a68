/*
 * Deletes a saved user from the repository, then sets the return-login view model's trigger to
 * null so its observers can reload; UsersObserver installs it as the adapter's onAddClick.
 */
package app.login.returnlogin.listener;

import anc.feature.user.view.login.returnLogin.ReturnLoginFragment;

import app.org.repository.UserRepository;
import app.user.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs for a delete-button click. It passes the user to removeUser, then signals trigger.
 */
public final class UserRemovedAction extends Lambda implements Function1 {
    public final ReturnLoginFragment fragment;

    public UserRemovedAction(ReturnLoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        // Only User items are removed; the String new-user entry or anything else is ignored, and
        // Unit is still returned.
        if (it instanceof User) {
            ReturnLoginViewModel viewModel = (fragment).getReturnLoginViewModel();
            // Removal comes before the trigger, so anything the trigger starts sees the list after
            // the deletion.
            User user = (User) it;
            ((UserRepository) viewModel.getUserRepository()).removeUser(user);
            (fragment).getReturnLoginViewModel().getTrigger().setValue(null);
        }
        return Unit.INSTANCE;
    }
}
