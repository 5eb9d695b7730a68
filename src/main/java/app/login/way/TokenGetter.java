/*
 * Shared no-argument function that returns the user DAO from UserProvidersKt on each call, through
 * the single INSTANCE.
 */
package app.login.way;

import app.org.repository.UserProvidersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TokenGetter extends Lambda implements Function0 {
    public static final TokenGetter INSTANCE = new TokenGetter();

    public TokenGetter() {
        super(0);
    }

    @Override
    public Object invoke() {
        return UserProvidersKt.getUserDao();
    }
}
