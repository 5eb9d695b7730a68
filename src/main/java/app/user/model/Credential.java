/*
 * Holds an access token with its expiry, a refresh token, a token type and a trainer-site flag,
 * with value equality over all five fields.
 */
package app.user.model;

import kotlin.jvm.internal.Intrinsics;

public final class Credential {

    /**
     * The four string fields are transient, so serializers that honor that modifier leave them out
     * and keep only isTrainerSite. The constructor still requires all four to be non-null.
     */
    public transient String accessToken;
    public transient String expirationTime;
    public transient String refreshToken;
    public transient String tokenType;

    public boolean isTrainerSite;

    public Credential(String accessToken, String expirationTime, boolean isTrainerSite, String refreshToken, String tokenType) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(expirationTime, "expirationTime");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(tokenType, "tokenType");
        this.accessToken = accessToken;
        this.expirationTime = expirationTime;
        this.isTrainerSite = isTrainerSite;
        this.refreshToken = refreshToken;
        this.tokenType = tokenType;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Credential)) {
            return false;
        }
        Credential credential = (Credential) obj;
        if (!Intrinsics.areEqual(this.accessToken, credential.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expirationTime, credential.expirationTime)) {
            return false;
        }
        if (this.isTrainerSite != credential.isTrainerSite) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, credential.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokenType, credential.tokenType)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds accessToken, expirationTime, the flag as 0 or 1, refreshToken and tokenType in
        // that order with factor 31, over the same fields equals compares.
        int hash = ((this.accessToken.hashCode() * 31) + java.util.Objects.hashCode(this.expirationTime)) * 31;
        int trainerSite = this.isTrainerSite ? 1 : 0;
        return this.tokenType.hashCode() + (((hash + trainerSite) * 31) + java.util.Objects.hashCode(this.refreshToken)) * 31;
    }

    @Override // java.lang.Object
    public String toString() {
        // The access token prints as *** and the refresh token and token type are left out, so
        // logging a Credential does not show their values.
        StringBuilder builder = new StringBuilder("Credential(accessToken='***', expirationTime=");
        builder.append(this.expirationTime);
        builder.append(", isTrainerSite=");
        return builder.append(this.isTrainerSite).append(')').toString();
    }
}
