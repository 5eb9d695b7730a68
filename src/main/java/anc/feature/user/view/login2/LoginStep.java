/*
 * Login flow steps; LoginStateObserver maps each to the activity's display flags.
 */
package anc.feature.user.view.login2;

public enum LoginStep {
    ORG_VALIDATE,
    COLD_LOGIN,
    CHOOSE_SITE,
    CHOOSE_WORKSTATION,
    RETURN_LOGIN,
    HOT_LOGIN,
}
