/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package view;

import com.google.firebase.database.core.view.Event;

import queries.ChildChange;
import snapshot.CacheNode;
import snapshot.ChildKey;

/** The view's name for a queries.ChildChange. */
public final class DataEvent extends ChildChange {

    public DataEvent(Event.EventType eventType, CacheNode snapshot, ChildKey childKey, ChildKey prevName) {
        super(eventType, snapshot, childKey, prevName);
    }
}
