/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package core;

import java.util.LinkedHashMap;
import java.util.Map;

import app.sync.PersistenceManager;
import query.QueryParams;
import queries.QuerySpecification;
import snapshot.Node;
import view.ViewCacheUpdate;
import view.ViewState;

/** The views of one path, by query params. */
public final class ViewCache {
    public final PersistenceManager persistence;
    public final Map<QueryParams, ViewState> views = new LinkedHashMap<>();

    public ViewCache(PersistenceManager persistence) {
        this.persistence = persistence;
    }

    /** Whether a view here loads all data. */
    public boolean isFullyInitialized() {
        return completeView() != null;
    }

    /** The node at path below here from the first view whose server cache is complete, else null. */
    public Node getNode(Path path) {
        for (ViewState view : views.values()) {
            ViewCacheUpdate serverCache = (ViewCacheUpdate) view.pair.second;
            if (serverCache.complete) {
                return serverCache.cache.node.getChild(path);
            }
        }
        return null;
    }

    /** The view that answers query: the complete view for a query that loads all data. */
    public ViewState viewFor(QuerySpecification query) {
        return query.loadsAllData() ? completeView() : views.get(query.params);
    }

    /** The view here that loads all data, else null. */
    public ViewState completeView() {
        for (Map.Entry<QueryParams, ViewState> entry : views.entrySet()) {
            if (entry.getKey().loadsAllData()) {
                return entry.getValue();
            }
        }
        return null;
    }
}
