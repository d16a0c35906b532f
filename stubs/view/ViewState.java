/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.firebase.database.core.view.Event;

import app.sync.OrderComparator;
import common.CachePair;
import core.EventRegistration;
import queries.ChildChange;
import queries.QuerySpecification;
import snapshot.CacheNode;
import sources.IndexedSource;

/** One query's view: its caches (pair: the event cache, then the server cache) and its registrations. */
public final class ViewState {
    public final QuerySpecification query;
    public final CachePair pair;
    public final List<EventRegistration> registrations = new ArrayList<>();

    public ViewState(QuerySpecification query, CachePair pair) {
        this.query = query;
        this.pair = pair;
    }

    /** The registration's events for these changes: child events in the query's order, then the rest. */
    public List<Event> generateEventsFor(List<? extends ChildChange> changes, CacheNode cache, EventRegistration registration) {
        List<ChildChange> childChanges = new ArrayList<>();
        List<ChildChange> others = new ArrayList<>();
        for (ChildChange change : changes) {
            (change.childKey != null ? childChanges : others).add(change);
        }
        Collections.sort(childChanges, new OrderComparator(new IndexedSource(cache.index), 1));
        List<Event> events = new ArrayList<>();
        for (ChildChange change : childChanges) {
            events.add(new Event(change.eventType, registration, change));
        }
        for (ChildChange change : others) {
            events.add(new Event(change.eventType, registration, change));
        }
        return events;
    }
}
