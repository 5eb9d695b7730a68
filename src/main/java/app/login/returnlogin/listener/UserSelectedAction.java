/*
 * Row-click callback that either prepares a login for a saved user or starts the new-user flow.
 * For a User it stores the user's organization in OrgRepository, records the user in the
 * return-login view model, shows the loading indicator and sets userSelection to null. For a
 * String it clears the stored user, logs the choice and navigates with the given NavController.
 */
package app.login.returnlogin.listener;

import anc.feature.user.view.login.returnLogin.ReturnLoginFragment;

import androidx.navigation.NavController;

import app.logging.api.LoggerFactory;
import anc.feature.user.view.login2.LoginViewModel;
import app.org.repository.OrgRepository;
import app.user.model.Trainer;
import app.user.model.User;

import com.pelvivio.anetcheckin.R;

import java.util.Objects;

import lib.core.logger.TimberLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a click on an entry of the user list: a saved user starts the login,
 * the "new user" entry opens the organization validation.
 */
public final class UserSelectedAction extends Lambda implements Function1 {
    public final ReturnLoginFragment fragment;
    /**
     * Obtained once by UsersObserver from the fragment through NavHostFragment.
     */
    public final NavController controller;

    public UserSelectedAction(ReturnLoginFragment fragment, NavController controller) {
        super(1);
        this.fragment = fragment;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object it) {
        if (it instanceof User) {
            // The organization and user are set before userSelection is updated, so both are in
            // place when that last step runs.
            LoginViewModel activityViewModel = (fragment).getActivityViewModel();
            User user = (User) it;
            Trainer org = user.organization;
            ((OrgRepository) activityViewModel.orgRepository.getValue()).setOrganization(org);
            (fragment).getReturnLoginViewModel().setUser(user);
            (fragment).showLoading();
            (fragment).getActivityViewModel().userSelection.setValue(null);
        } else if (it instanceof String) {
            (fragment).getReturnLoginViewModel().setUser(null);
            // Only checks that a factory instance exists; the log line itself goes through
            // TimberLogger.
            Objects.requireNonNull(LoggerFactory.getInstance());
            TimberLogger.forClass(ReturnLoginFragment.class).info("Choose new user to start login process.");

            // The three trailing nulls pass no arguments, navigation options or navigator extras.
            controller.navigate(R.id.user_action_user_returnloginfragment_to_user_orgvalidatefragment, null, null, null);
        }
        return Unit.INSTANCE;
    }
}
