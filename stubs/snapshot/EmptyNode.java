/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package snapshot;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

import nodes.KeyedNode;

/** The node with no value and no children. */
public final class EmptyNode implements Node {
    public static final EmptyNode EMPTY = new EmptyNode();

    private EmptyNode() {
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public Node getImmediateChild(ChildKey key) {
        return this;
    }

    @Override
    public boolean hasChild(ChildKey key) {
        return false;
    }

    @Override
    public Node updateImmediateChild(ChildKey key, Node node) {
        return node.isEmpty() ? this : new ChildrenNode(new TreeMap<>(Collections.singletonMap(key, node)));
    }

    @Override
    public Iterator<KeyedNode> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public String toString() {
        return "{}";
    }
}
