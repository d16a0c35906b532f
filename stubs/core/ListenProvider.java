/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package core;

import java.util.LinkedHashMap;
import java.util.Map;

import queries.QuerySpecification;

/** Keeps the listens the sync tree has started and not stopped, with their tags (null when untagged). */
public final class ListenProvider {
    public final Map<QuerySpecification, Tag> listens = new LinkedHashMap<>();

    public void startListening(QuerySpecification query, Tag tag, ListenCallback hashSource, ListenCallback onComplete) {
        listens.put(query, tag);
    }

    public void stopListening(QuerySpecification query, Tag tag) {
        listens.remove(query);
    }
}
