/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package com.google.firebase.database.core.view;

import core.EventRegistration;
import queries.ChildChange;

/** An event raised for a registration. */
public final class Event {
    public final EventType eventType;
    public final EventRegistration registration;
    public final ChildChange change;

    public Event(EventType eventType, EventRegistration registration, ChildChange change) {
        this.eventType = eventType;
        this.registration = registration;
        this.change = change;
    }

    public enum EventType {
        CHILD_REMOVED, CHILD_ADDED, CHILD_MOVED, CHILD_CHANGED, VALUE
    }
}
