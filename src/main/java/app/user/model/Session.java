/*
 * Pairs a login time with the signed-in User, and resolves the session's workstation through the
 * user's organization site.
 */
package app.user.model;

import kotlin.jvm.internal.Intrinsics;

public final class Session {
    public final String loginTime;
    public final User user;

    /**
     * Prefers the site's own workstation; when that is null it falls back to the workstation of
     * the site's center. It returns null when the site is null or neither source has a
     * workstation. It reads user.organization.site directly, so organization must be non-null.
     */
    public final Workstation getWorkstation() {
        Site site = this.user.organization.site;
        Center center = null;
        if (site == null) {
            center = null;
        } else {
            center = site.center;
        }
        Workstation workstation = null;
        if (site == null) {
            workstation = null;
        } else {
            workstation = site.workstation;
        }
        if (workstation == null) {
            if (center == null) {
                return null;
            }
            return center.workstation;
        }
        return workstation;
    }

    public Session(String loginTime, User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // loginTime is not checked and may be null; hashCode counts a null time as 0 and toString
        // prints it as null.
        this.loginTime = loginTime;
        this.user = user;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Session)) {
            return false;
        }
        Session session = (Session) obj;
        if (!Intrinsics.areEqual(this.loginTime, session.loginTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, session.user)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String loginTime = this.loginTime;
        return this.user.hashCode() + ((loginTime == null ? 0 : loginTime.hashCode()) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder("Session(loginTime=");
        builder.append((Object) this.loginTime);
        builder.append(", user=");
        builder.append(this.user);
        builder.append(')');
        return builder.toString();
    }
}
