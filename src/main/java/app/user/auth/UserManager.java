/*
 * Declares the user-session operations the app uses: setup, sign-in and sign-out, an activity
 * check, and read access to the session, user details, countries, organizations and trainer.
 */
package app.user.auth;

import anc.feature.user.api.data.OrgModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.user.model.Country;
import app.user.model.Session;
import app.user.model.Trainer;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface UserManager {
    int DEFAULT = 0;

    void initialize(Context context);
    void signIn(Activity activity);
    void signOut(Activity activity);
    /**
     * The Continuation parameter makes this a Kotlin suspend function seen from Java. The Object
     * result is either the Boolean or a suspension marker.
     */
    Object isUserActive(Continuation<? super Boolean> continuation);
    Session getSession();
    Intent createLoginIntent(Activity activity);
    String getUserName();
    List<Country> getCountries();
    List<OrgModule> getOrganizations();
    Trainer getTrainer();
    /**
     * Leaves the kiosk for the staff sign-in, as signOut does.
     */
    default void getUserManager(Activity activity) {
        signOut(activity);
    }
}
