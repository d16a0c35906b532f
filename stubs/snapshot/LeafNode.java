/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package snapshot;

import java.util.Collections;
import java.util.Iterator;

import nodes.KeyedNode;

/** A node holding one value (a String, Number or Boolean) and no children. */
public final class LeafNode implements Node {
    public final Object value;

    public LeafNode(Object value) {
        this.value = value;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Node getImmediateChild(ChildKey key) {
        return EmptyNode.EMPTY;
    }

    @Override
    public boolean hasChild(ChildKey key) {
        return false;
    }

    @Override
    public Node updateImmediateChild(ChildKey key, Node node) {
        return EmptyNode.EMPTY.updateImmediateChild(key, node);
    }

    @Override
    public Iterator<KeyedNode> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LeafNode && value.equals(((LeafNode) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
