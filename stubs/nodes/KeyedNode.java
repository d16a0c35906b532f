/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package nodes;

import snapshot.ChildKey;
import snapshot.Node;

/** A child node with its key. */
public final class KeyedNode {
    public final ChildKey key;
    public final Node node;

    public KeyedNode(ChildKey key, Node node) {
        this.key = key;
        this.node = node;
    }
}
