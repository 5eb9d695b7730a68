/*
 * A no-argument function reference to EventBus's constructor. Each invoke builds a new EventBus,
 * and the single static instance is what EventBus's companion hands to its lazy holder.
 */
package app.event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EventBusFactory extends FunctionReferenceImpl implements Function0 {
    public EventBusFactory() {
        super(0, EventBus.class, "<init>", "<init>()V", 0);
    }

    public static final EventBusFactory instance = new EventBusFactory();

    @Override
    public Object invoke() {
        return new EventBus();
    }
}
