/*
 * Turns a login response into the signed-in User. It builds the credential and the access and
 * option flags from the response body and picks the user's organization. It then publishes a new
 * Session through UserFeatureApiImpl.updateSession, reads display and location settings from the
 * user settings store, and attaches them to that user. The only entry point is the static
 * createLoginSession, which depends on the shared providers in UserProvidersKt and on the current
 * user organization from AppUtilsKt.
 */
package app.org.session;

import anc.feature.user.api.data.NameDisplayStyle;
import anc.feature.user.api.data.UserAccess;
import anc.feature.user.api.data.UserOption;
import anc.feature.user.repository.service.resp.RespAccess;
import anc.feature.user.repository.service.resp.RespOption;
import anc.feature.user.repository.service.resp.RespUserCredential;
import anc.foundation.restclient.Resp;

import app.core.AppUtilsKt;
import anc.feature.user.impl.UserFeatureApiImpl;
import app.user.model.Credential;
import app.user.model.ParentLocationsOptions;
import app.user.model.Session;
import app.user.model.Settings;
import app.user.model.Trainer;
import app.user.model.User;
import app.org.repository.OrgRepository;
import app.org.repository.UserProvidersKt;
import app.org.repository.UserRepository;
import app.org.repository.UserRepositoryImpl;
import app.org.repository.UserSettingsImpl;

import java.util.Objects;

public final class LoginSessionFactory {
    /**
     * Throws Exception when the response has no body and NullPointerException when no current or
     * fallback organization exists. It throws ClassCastException when the providers return
     * implementations other than UserRepositoryImpl or UserSettingsImpl.
     */
    public static final User createLoginSession(Resp<RespUserCredential> loginResp, String username, OrgRepository orgRepository) throws Exception {

        User user = null;
        Credential credential = null;
        UserAccess access = null;
        UserOption option = null;
        String loginTime = null;

        Trainer organization = AppUtilsKt.getCurrentUserOrg();
        // The current organization is required even though it is only used to look up a cached
        // user.
        Objects.requireNonNull(organization);

        UserRepository userRepository = UserProvidersKt.getUserRepository();

        RespUserCredential credentialModel = loginResp.getBody();

        if (credentialModel != null) {
            long userId = credentialModel.getUser().getId();
            // The user repository must be a UserRepositoryImpl, or this cast throws
            // ClassCastException.
            User cachedUser = ((UserRepositoryImpl) userRepository).findCachedUser(userId, organization);

            // A cached user for this id keeps its stored organization; otherwise the repository's
            // organization is used, and it must be non-null.
            Trainer credentialOrg = (cachedUser == null) ? null : cachedUser.organization;
            if (credentialOrg == null) {
                credentialOrg = orgRepository.getOrganization();
                Objects.requireNonNull(credentialOrg);
            }
            //get system admin flag from credential user flag
            Boolean systemAdminFlag = credentialModel.getUser().getSystemAdmin();
            // A missing systemAdmin flag counts as false.
            boolean isSystemAdmin = systemAdminFlag == null ? false : systemAdminFlag;

            //credential
            String at = credentialModel.getAccessToken();
            String et = credentialModel.getExpirationTime();
            boolean trainerSite = credentialModel.isTrainerSite();
            String rt = credentialModel.getRefreshToken();
            String tt = credentialModel.getTokenType();
            // Credential takes the access token, expiration time, trainer-site flag, refresh token
            // and token type, in that order.
            credential = new Credential(at, et, trainerSite, rt, tt);



            //access
            RespAccess accessModel = credentialModel.getUser().getAccess();
            if (accessModel == null) {
                access = null;
            } else {

                // A system admin gets every access flag true whatever the response says; for
                // others each flag is copied. For example, an admin whose activity flag is false
                // still gets true.
                boolean isAccountCreationEnable = isSystemAdmin || accessModel.getAccountCreation();
                boolean isActivityEnable = isSystemAdmin || accessModel.getActivity();
                boolean isDaycareEnable = isSystemAdmin ||  accessModel.getDaycare();
                boolean isPassValidationEnable = isSystemAdmin ||  accessModel.getPassValidation();

                access = new UserAccess(isAccountCreationEnable,isActivityEnable,isDaycareEnable,isPassValidationEnable);
            }

            // Reached with access null only when the response had no access block; then all four
            // flags equal the admin flag, so a non-admin gets none of them.
            if (access == null)
                access = new UserAccess(isSystemAdmin, isSystemAdmin, isSystemAdmin, isSystemAdmin);


            //option settings
            RespOption optionModel = credentialModel.getUser().getOption();
            if (optionModel == null) {
                option = null;
            } else {

                // The nine option flags follow the same rule: true for a system admin, otherwise
                // the response value.
                boolean isActivityAttendanceEnable = isSystemAdmin || optionModel.getActivityAttendance();
                boolean isCustomersEnable = isSystemAdmin ||  optionModel.getCustomers();
                boolean isDaycareMultiSiteEnable = isSystemAdmin ||  optionModel.getDaycareMultiSite();
                boolean isDaycareSessionsEnable = isSystemAdmin ||  optionModel.getDaycareSessions();
                boolean isOutstandingBalanceScanEnable = isSystemAdmin ||  optionModel.getOutstandingBalanceScan();
                boolean isOverrideFeesEnable = isSystemAdmin ||  optionModel.getOverrideFees();
                boolean isOverrideGlobalSurcharge = isSystemAdmin ||  optionModel.getOverrideGlobalSurcharge();
                boolean isRegistrationEnrollEnable = isSystemAdmin ||  optionModel.getRegistrationEnroll();
                boolean isOverrideRequiredCheckListItemsEnable = isSystemAdmin ||  optionModel.getOverrideRequiredCheckListItems();


                option = new UserOption(isActivityAttendanceEnable,isCustomersEnable,isDaycareMultiSiteEnable,
                        isDaycareSessionsEnable,isOutstandingBalanceScanEnable, isOverrideFeesEnable, isOverrideGlobalSurcharge, isRegistrationEnrollEnable, isOverrideRequiredCheckListItemsEnable);
            }

            // Without an option block, every option is granted only to a system admin.
            if (option == null)
                option = new UserOption(isSystemAdmin, isSystemAdmin, isSystemAdmin,
                        isSystemAdmin, isSystemAdmin, isSystemAdmin, isSystemAdmin, isSystemAdmin, isSystemAdmin);

            long id = credentialModel.getUser().getId();
            String firstName = credentialModel.getUser().getFirstName();
            String lastName = credentialModel.getUser().getLastName();
            String avatarUrl = credentialModel.getUser().getAvatarUrl();
            // Unlike isSystemAdmin, the raw nullable flag is stored on the User.
            Boolean systemAdmin = credentialModel.getUser().getSystemAdmin();
            user = new User(username, id, firstName, lastName, avatarUrl, systemAdmin, credentialOrg,
                    credential, option, access);


            loginTime = credentialModel.getUser().getLoginTime();
        } else {
            // Reached when the body is null; no session is created or published.
            throw new Exception("Null user credential response.");
        }

        Session session = new Session(loginTime, user);

        // The session is published before any settings are read; settings are assigned afterwards
        // through session.user.
        UserFeatureApiImpl.updateSession(session);
        // The cast fails with ClassCastException unless the provider returns UserSettingsImpl.
        UserSettingsImpl userSettings = (UserSettingsImpl) UserProvidersKt.getUserSettings();

        // Each item is cast and unboxed, so a missing item throws NullPointerException and a value
        // of another type throws ClassCastException. Item 3 supplies the rating flag and item 1
        // the name display style.
        boolean isUserRating = (Boolean) userSettings.getItemById(3);
        NameDisplayStyle nameDisplayStyle = (NameDisplayStyle) userSettings.getItemById(1);
        // Item 2 holds the six location flags, each fetched by its label constant from
        // UserSettingsImpl.
        boolean isCardioRoom = (Boolean) userSettings.getItemLabel(2, UserSettingsImpl.cardioRoomLabel);
        boolean isGroupFitness = (Boolean) userSettings.getItemLabel(2, UserSettingsImpl.groupFitnessLabel);
        boolean isLobby = (Boolean) userSettings.getItemLabel(2, UserSettingsImpl.lobbyLabel);
        boolean isSwimmingPool = (Boolean) userSettings.getItemLabel(2, UserSettingsImpl.swimmingPoolLabel);
        boolean isWorkoutArea = (Boolean) userSettings.getItemLabel(2, UserSettingsImpl.workoutAreaLabel);
        boolean isRemote = (Boolean) userSettings.getItemLabel(2, UserSettingsImpl.remoteLabel);

        Settings settings = new Settings(isUserRating, nameDisplayStyle,
                new ParentLocationsOptions(isCardioRoom, isGroupFitness, isLobby, isSwimmingPool, isWorkoutArea, isRemote));
        session.user.settings = settings;

        // Returns the user stored in the session, which now carries its settings.
        return session.user;
    }
}
