/*
 * Shared no-argument function that returns the app-user DAO from UserProvidersKt each time it is
 * invoked; callers can reuse INSTANCE.
 */
package app.login.way;

import app.org.repository.UserProvidersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionGetter extends Lambda implements Function0 {
    public static final SessionGetter INSTANCE = new SessionGetter();

    public SessionGetter() {
        super(0);
    }

    @Override
    public Object invoke() {
        return UserProvidersKt.getAppUserDao();
    }
}
