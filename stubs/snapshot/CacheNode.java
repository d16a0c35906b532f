/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package snapshot;

import nodes.NodeIndex;

/** A node with the index its children are ordered by. */
public final class CacheNode {
    public final Node node;
    public final NodeIndex index;

    public CacheNode(Node node, NodeIndex index) {
        this.node = node;
        this.index = index;
    }
}
