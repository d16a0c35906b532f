/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package queries;

import com.google.firebase.database.core.view.Event;

import snapshot.CacheNode;
import snapshot.ChildKey;

/** A change seen by a view: its type, the node, the child's key and the key before it. */
public class ChildChange {
    public final Event.EventType eventType;
    public final CacheNode snapshot;
    public final ChildKey childKey;
    public final ChildKey prevName;

    public ChildChange(Event.EventType eventType, CacheNode snapshot, ChildKey childKey, ChildKey prevName) {
        this.eventType = eventType;
        this.snapshot = snapshot;
        this.childKey = childKey;
        this.prevName = prevName;
    }
}
