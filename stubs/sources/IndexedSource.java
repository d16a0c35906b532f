/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package sources;

import nodes.NodeIndex;

/** The index a view's events are ordered by. */
public final class IndexedSource {
    public final NodeIndex index;

    public IndexedSource(NodeIndex index) {
        this.index = index;
    }
}
