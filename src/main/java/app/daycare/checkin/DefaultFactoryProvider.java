/*
 * Supplies a single shared no-argument function, INSTANCE, that returns Timezone.current() each
 * time it is invoked.
 */
package app.daycare.checkin;

import app.restclient.Timezone;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public static final DefaultFactoryProvider INSTANCE = new DefaultFactoryProvider();

    public DefaultFactoryProvider() {
        super(0);
    }

    @Override // o.q.a.Function0
    public Object invoke() {
        return Timezone.current();
    }
}
