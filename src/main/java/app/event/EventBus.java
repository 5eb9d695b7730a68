/*
 * Provides one app-wide SharedFlow of Event objects, created lazily through the companion.
 * Producers emit into events, and collectors read eventFlow, a read-only view of the same flow.
 * With no replay and no buffer, an emission suspends until every current subscriber has taken it.
 * An event emitted with no subscribers is dropped, and a late subscriber never sees earlier
 * events.
 */
package app.event;

import app.resource.lazy.LazyValue;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventBus {

    public static final Companion companion = new Companion(null);

    public final MutableSharedFlow<Event> events;
    public final SharedFlow<Event> eventFlow;

    public EventBus() {
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        // Without replay or extra buffer only the suspending strategy is allowed
        if (overflow != BufferOverflow.SUSPEND) {
            String message = "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + overflow;
            throw new IllegalArgumentException(message.toString());
        }
        events = SharedFlowKt.MutableSharedFlow(0, 0, overflow);
        eventFlow = FlowKt.asSharedFlow(events);
    }

    /**
     * The one app-wide bus, created on first use.
     */
    public static EventBus get() {
        return companion.getValue();
    }

    /**
     * Same result as get(); both go through companion.getValue().
     */
    public static EventBus getInstance() {
        return companion.getValue();
    }

    public static final class Companion extends LazyValue<EventBus> {
        public Companion(DefaultConstructorMarker defconstructor) {
            // EventBusFactory supplies the constructor call that the lazy holder runs to build the
            // bus.
            super(EventBusFactory.instance);
        }
    }
}
