/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package core;

import java.util.HashMap;

import app.sync.PersistenceManager;
import query.QueryParams;
import queries.QuerySpecification;
import writes.WriteSet;

/** The views of every path, the tags of non-default queries, the pending writes and the listens. */
public final class SyncTree {
    public ViewCacheTree viewCacheTree = ViewCacheTree.EMPTY;
    public final PersistenceManager persistence;
    public final ListenProvider listenProvider;
    public final WriteSet writeTree = new WriteSet();
    public final HashMap<QuerySpecification, Tag> queryToTagMap = new HashMap<>();
    public final HashMap<Tag, QuerySpecification> tagToQueryMap = new HashMap<>();
    public long nextQueryTag = 1L;

    public SyncTree(PersistenceManager persistence, ListenProvider listenProvider) {
        this.persistence = persistence;
        this.listenProvider = listenProvider;
    }

    /** The query listened to for query: a query that loads all data is listened to as the default one. */
    public static QuerySpecification queryKeyFor(QuerySpecification query) {
        return query.loadsAllData() && !query.isDefault() ? new QuerySpecification(query.path, QueryParams.DEFAULT) : query;
    }

    public Tag tagFor(QuerySpecification query) {
        return queryToTagMap.get(query);
    }
}
