/*
 * A lazy initializer that returns the user settings object from UserProvidersKt; ServiceViewModel
 * runs it once through its lazy field.
 */
package app.setting.listener;

import app.org.repository.UserProvidersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceFactory extends Lambda implements Function0 {

    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return UserProvidersKt.getUserSettings();
    }
}
