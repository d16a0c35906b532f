/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import app.sync.PersistenceManager;
import app.sync.TrackedQuery;
import nodes.DataNode;
import queries.CachedData;
import queries.QuerySpecification;
import snapshot.CacheNode;
import snapshot.EmptyNode;
import snapshot.Node;
import writes.DataPath;
import writes.WriteSet;

/**
 * Keeps the cache in memory: one tree of cached data, the tracked queries (complete once server data came
 * for them) and the keys of non-default ones, and the ids of user writes with their paths.
 */
public final class MemoryPersistenceManager implements PersistenceManager {
    public Node cache = EmptyNode.EMPTY;
    public final Map<QuerySpecification, TrackedQuery> trackedQueries = new HashMap<>();
    public final Map<QuerySpecification, HashSet> trackedKeys = new HashMap<>();
    public final TreeMap<Long, DataPath> userWrites = new TreeMap<>();
    private long nextTrackedId = 1L;

    private static QuerySpecification tracked(QuerySpecification query) {
        return SyncTree.queryKeyFor(query);
    }

    private void track(QuerySpecification query, Boolean complete, Boolean active) {
        QuerySpecification key = tracked(query);
        TrackedQuery old = trackedQueries.get(key);
        long id = old != null ? old.id : nextTrackedId++;
        trackedQueries.put(key, new TrackedQuery(id, key, System.currentTimeMillis(),
                complete != null ? complete : old != null && old.complete,
                active != null ? active : old != null && old.active));
    }

    @Override
    public void overwriteUserCache(DataPath path, WriteSet newData) {
        mergeUserCache(path, newData);
    }

    @Override
    public void updateServerCache(QuerySpecification query, DataNode node) {
        Node data = (Node) node;
        if (query.loadsAllData()) {
            cache = cache.updateChild(query.path, data);
        } else {
            for (nodes.KeyedNode child : data) {
                cache = cache.updateChild(query.path.child(child.key), child.node);
            }
        }
        track(query, true, null);
    }

    @Override
    public void mergeUserCache(DataPath path, WriteSet newData) {
        cache = cache.updateChild((Path) path, newData.applyTo(cache.getChild((Path) path)));
    }

    @Override
    public void removeWrite(long writeId) {
        userWrites.remove(writeId);
    }

    @Override
    public Object runInTransaction(Callable callable) {
        // In this stub the callable runs directly, with no storage transaction around it, and
        // checked exceptions are wrapped in RuntimeException while runtime ones pass through
        // unchanged; the client's own persistence manager instead begins a storage-layer
        // transaction, marks it successful after the call and ends it in a finally block.
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setQueryActive(QuerySpecification query) {
        track(query, null, true);
    }

    @Override
    public void setQueryInactive(QuerySpecification query) {
        track(query, null, false);
    }

    @Override
    public void updateUserCache(DataPath path, DataNode newData) {
        cache = cache.updateChild((Path) path, (Node) newData);
    }

    @Override
    public void applyUserWrite(DataPath path, DataNode node, long writeId) {
        userWrites.put(writeId, path);
        updateUserCache(path, node);
    }

    @Override
    public void updateTrackedKeys(QuerySpecification query, HashSet added, HashSet removed) {
        HashSet keys = trackedKeys.computeIfAbsent(tracked(query), k -> new HashSet());
        keys.addAll(added);
        keys.removeAll(removed);
    }

    @Override
    public void applyUpdate(long writeId, WriteSet changedChildren, DataPath path) {
        userWrites.put(writeId, path);
        mergeUserCache(path, changedChildren);
    }

    /** The cached node at the query's path, complete when the query (or a default one above) got server data. */
    @Override
    public CachedData loadServerCache(QuerySpecification query) {
        QuerySpecification key = tracked(query);
        boolean complete = false;
        for (Map.Entry<QuerySpecification, TrackedQuery> entry : trackedQueries.entrySet()) {
            QuerySpecification trackedQuery = entry.getKey();
            boolean covers = trackedQuery.equals(key)
                    || trackedQuery.loadsAllData() && trackedQuery.path.contains(query.path);
            complete = complete || covers && entry.getValue().complete;
        }
        Node node = cache.getChild(query.path);
        HashSet keys = trackedKeys.get(key);
        if (!query.loadsAllData() && keys != null) {
            Node kept = EmptyNode.EMPTY;
            for (nodes.KeyedNode child : node) {
                if (keys.contains(child.key)) {
                    kept = kept.updateImmediateChild(child.key, child.node);
                }
            }
            node = kept;
        }
        return new CachedData(new CacheNode(node, query.params.index), complete, !query.loadsAllData());
    }

    @Override
    public void deleteQuery(QuerySpecification query) {
        trackedQueries.remove(tracked(query));
        trackedKeys.remove(tracked(query));
    }

    @Override
    public void setQueryKeys(QuerySpecification queryToSet, HashSet excludedSet) {
        trackedKeys.put(tracked(queryToSet), new HashSet(excludedSet));
    }
}
