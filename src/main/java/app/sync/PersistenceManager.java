/*
 * Declares the storage operations for user-cache writes identified by a long id, server-cache data
 * per query, and the active state and key sets of queries. runInTransaction takes a Callable and
 * returns an Object, so several of these calls can be grouped into one unit.
 */
package app.sync;

import queries.CachedData;
import queries.QuerySpecification;

import nodes.DataNode;

import java.util.HashSet;
import java.util.concurrent.Callable;

import writes.DataPath;
import writes.WriteSet;

public interface PersistenceManager {

    void overwriteUserCache(DataPath path, WriteSet newData);

    void updateServerCache(QuerySpecification query, DataNode node);

    void mergeUserCache(DataPath path, WriteSet newData);

    void removeWrite(long writeId);

    Object runInTransaction(Callable callable);

    void setQueryActive(QuerySpecification query);

    void setQueryInactive(QuerySpecification query);

    void updateUserCache(DataPath path, DataNode newData);

    void applyUserWrite(DataPath path, DataNode node, long writeId);

    void updateTrackedKeys(QuerySpecification query, HashSet added, HashSet removed);

    void applyUpdate(long writeId, WriteSet changedChildren, DataPath path);

    CachedData loadServerCache(QuerySpecification query);

    void deleteQuery(QuerySpecification query);

    void setQueryKeys(QuerySpecification queryToSet, HashSet excludedSet);
}
