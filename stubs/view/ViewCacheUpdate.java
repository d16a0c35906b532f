/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package view;

import snapshot.CacheNode;

/** A cache with whether it is complete and whether a query filtered it. */
public class ViewCacheUpdate {
    public final CacheNode cache;
    public final boolean complete;
    public final boolean filtered;

    public ViewCacheUpdate(CacheNode cache, boolean complete, boolean filtered) {
        this.cache = cache;
        this.complete = complete;
        this.filtered = filtered;
    }
}
