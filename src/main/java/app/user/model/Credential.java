package app.user.model;

import o.q.b.j;

/**
 * The token fields are transient, so serializers that honour the modifier skip them; only
 * isTrainerSite is kept.
 */
public final class Credential {

    public transient String accessToken;
    public transient String expirationTime;
    public transient String refreshToken;
    public transient String tokenType;

    public boolean isTrainerSite;

    public Credential(String accessToken, String expirationTime, boolean isTrainerSite, String refreshToken, String tokenType) {
        j.e(accessToken, "accessToken");
        j.e(expirationTime, "expirationTime");
        j.e(refreshToken, "refreshToken");
        j.e(tokenType, "tokenType");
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
        // Tokens are compared too, so two credentials with the same printed form can still be
        // unequal.
        Credential credential = (Credential) obj;
        if (!j.a(this.accessToken, credential.accessToken)) {
            return false;
        }
        if (!j.a(this.expirationTime, credential.expirationTime)) {
            return false;
        }
        if (this.isTrainerSite != credential.isTrainerSite) {
            return false;
        }
        if (!j.a(this.refreshToken, credential.refreshToken)) {
            return false;
        }
        if (!j.a(this.tokenType, credential.tokenType)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines all five fields in the order equals checks them, with isTrainerSite counting as
        // 1 or 0.
        int hash = m.b.a.a.a.H(this.expirationTime, this.accessToken.hashCode() * 31, 31);
        int trainerSite = this.isTrainerSite ? 1 : 0;
        return this.tokenType.hashCode() + m.b.a.a.a.H(this.refreshToken, (hash + trainerSite) * 31, 31);
    }

    @Override // java.lang.Object
    public String toString() {
        // The access token is masked, and the refresh token and token type are left out of the
        // output.
        StringBuilder builder = m.b.a.a.a.D("Credential(accessToken='***', expirationTime=");
        builder.append(this.expirationTime);
        builder.append(", isTrainerSite=");
        return m.b.a.a.a.B(builder, this.isTrainerSite, ')');
    }
}
