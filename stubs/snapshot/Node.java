/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package snapshot;

import core.Path;
import nodes.DataNode;

/** An immutable node of the tree; iterating gives its children in key order. */
public interface Node extends DataNode {

    Node getImmediateChild(ChildKey key);

    boolean hasChild(ChildKey key);

    /** A copy with the child replaced; an empty node removes it. */
    Node updateImmediateChild(ChildKey key, Node node);

    default Node getChild(Path path) {
        Node node = this;
        for (ChildKey key : path.keys) {
            node = node.getImmediateChild(key);
        }
        return node;
    }

    default Node updateChild(Path path, Node node) {
        if (path.isEmpty()) {
            return node;
        }
        ChildKey front = path.front();
        return updateImmediateChild(front, getImmediateChild(front).updateChild(path.popFront(), node));
    }
}
