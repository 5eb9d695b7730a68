/*
 * Declares access to the current organization (a Trainer) plus suspending calls that fetch
 * RespKeycloak data for a given organization, update it, load its modules and country names,
 * refresh the session and clear cached data.
 */
package app.org.repository;

import anc.feature.user.api.data.OrgModule;
import anc.feature.user.repository.service.resp.RespKeycloak;
import app.core.Resource;
import app.user.model.Trainer;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface OrgRepository {

    // Gets the current organization
    Trainer getOrganization();

    // Sets the current organization
    void setOrganization(Trainer org);

    /**
     * Seen from Java, a suspending call returns its result or the coroutine-suspended marker, and
     * the Resource arrives through $completion.
     */
    Object fetchKeycloakInfo(Trainer otherOrg, Continuation<? super Resource<RespKeycloak>> $completion);

    Object updateOrganization(Trainer otherOrg, Continuation<? super Resource> $completion);

    // Loads modules for the current organization
    Object loadOrgModules(Continuation<? super Resource<List<OrgModule>>> $completion);

    Object loadCountryNames(Trainer otherOrg, Continuation<? super Resource<List<String>>> $completion);

    void clearCache();

    Object refreshSession(Continuation<? super Resource> $completion);
}
