package run;

import anc.feature.user.repository.service.resp.RespCenter;
import anc.feature.user.repository.service.resp.RespSite;
import anc.feature.user.repository.service.resp.RespWorkstation;

import app.core.Resource;
import app.core.Status;
import app.org.repository.OrgRepository;
import app.org.repository.UserProvidersKt;
import app.org.repository.UserRepository;
import app.user.model.Trainer;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * A signed-in session for tests: signs in through the app's own sign-in code (the repositories the
 * sign-in screens use) against the backend replacement, in the seed's organisation, and chooses the
 * site and workstation as the site screen's first rows (the first workstation of the first site).
 * Call Backend.fresh() first.
 */
public final class Session {

    /** The seed's organisation (stubs/backend/seed.json). */
    public static final String ORG = "us-anetdemo";

    /** Signs in user/password; throws AssertionError when a step fails. */
    public static void signIn(String user, String password) {
        Device.networkUp();
        OrgRepository orgs = UserProvidersKt.getAppUserDao();
        UserRepository users = UserProvidersKt.getUserRepository();
        // the organisation check, then the password sign-in ("remember me" on)
        check("organisation", run((Step) c -> orgs.updateOrganization(new Trainer(ORG, false, null), c)));
        check("sign-in", run((Step) c -> users.loginUser(user, password, true, c)));
        // the site screen: its sites, then the first workstation row of the first site
        Resource<?> sites = check("sites", run((Step) users::loadSites));
        RespSite site = ((List<RespSite>) sites.data).get(0);
        RespCenter center = null;
        RespWorkstation workstation = null;
        for (Object row : site.getAllWorkstations()) {
            if (row instanceof RespCenter) {
                center = (RespCenter) row;
            } else if (row instanceof RespWorkstation) {
                workstation = (RespWorkstation) row;
                break;
            } else {
                center = null;
            }
        }
        if (workstation == null) {
            throw new AssertionError("site " + site.getName() + " has no workstation");
        }
        // choosing a workstation loads the organisation's settings and modules, then keeps the location
        check("organisation settings", run((Step) orgs::refreshSession));
        check("organisation modules", run((Step) orgs::loadOrgModules));
        users.setLocation(site, center, workstation);
    }

    private interface Step {
        Object call(Continuation<? super Object> continuation);
    }

    private static Resource<?> run(Step step) {
        try {
            return (Resource<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> step.call(continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Resource<?> check(String what, Resource<?> result) {
        if (result.status != Status.SUCCESS) {
            throw new AssertionError(what + " failed: " + result.error);
        }
        return result;
    }
}
