package app.org.repository;

import anc.feature.user.api.data.OrgSettings;
import anc.feature.user.repository.service.resp.RespCenter;
import anc.feature.user.repository.service.resp.RespSite;
import anc.feature.user.repository.service.resp.RespWorkstation;
import app.core.Resource;
import app.user.model.User;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Methods taking a Continuation are Kotlin suspend functions. Called from Java, each returns its
 * result or the suspension marker.
 */
public interface UserRepository {

    Object loadSites(Continuation<? super Resource<List<RespSite>>> $completion);

    void setOrgSettings(OrgSettings orgSettings);

    /**
     * Sets the selected location
     * @param site the selected user site
     * @param center the selected center
     * @param workstation the selected workstation
     */
    void setLocation(RespSite site, RespCenter center, RespWorkstation workstation);

    // Login user with the given username and password
    Object loginUser(String username, String password, boolean rememberMe, Continuation<? super Resource<User>> $completion);

    /**
     * Loads a user by name only, unlike loginUser, which also needs a password.
     */
    Object loadUser(String username, Continuation<? super Resource<User>> $completion);

    List<User> getCachedUsers();

    void saveUser(User user);

    void removeUser(User user);

    void clearUsers();
}
