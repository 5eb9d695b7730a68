package app.event;

import app.resource.lazy.LazyValue;

import o.q.b.DefaultConstructorMarker;

import p.b.h2.BufferOverflow;
import p.b.i2.MutableSharedFlow;
import p.b.i2.ReadonlySharedFlow;
import p.b.i2.SharedFlow;
import p.b.i2.SharedFlowImpl;

public final class EventBus {

    public static final Companion companion = new Companion(null);

    public final MutableSharedFlow<Event> events;
    public final SharedFlow<Event> eventFlow;

    public EventBus() {
        // Fixed to SUSPEND, so the check below never throws.
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        // Without replay or extra buffer only the suspending strategy is allowed
        if (overflow != BufferOverflow.SUSPEND) {
            String message = "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + overflow;
            throw new IllegalArgumentException(message.toString());
        }
        // Zero replay and zero extra buffer: subscribers see only events emitted after they start
        // collecting.
        events = new SharedFlowImpl<>(0, 0, overflow);
        // Read-only view of events; emitting needs the events field itself.
        eventFlow = new ReadonlySharedFlow<>(events);
    }

    public static final class Companion extends LazyValue<EventBus> {
        public Companion(DefaultConstructorMarker defconstructor) {
            super(EventBusFactory.instance);
        }
    }
}
