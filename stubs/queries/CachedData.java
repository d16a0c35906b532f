/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package queries;

import snapshot.CacheNode;
import view.ViewCacheUpdate;

/** The persistence layer's name for a view.ViewCacheUpdate. */
public final class CachedData extends ViewCacheUpdate {

    public CachedData(CacheNode cache, boolean complete, boolean filtered) {
        super(cache, complete, filtered);
    }
}
