/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import nodes.KeyedNode;

/** A node with at least one child, kept in key order. */
public final class ChildrenNode implements Node {
    /**
     * Keeps children in key order; updates copy the map. getValue gives null here, unlike the
     * client, which returns the children's values as a map.
     */
    public final TreeMap<ChildKey, Node> children;

    public ChildrenNode(TreeMap<ChildKey, Node> children) {
        this.children = children;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public Node getImmediateChild(ChildKey key) {
        Node child = children.get(key);
        return child == null ? EmptyNode.EMPTY : child;
    }

    @Override
    public boolean hasChild(ChildKey key) {
        return children.containsKey(key);
    }

    @Override
    public Node updateImmediateChild(ChildKey key, Node node) {
        TreeMap<ChildKey, Node> copy = new TreeMap<>(children);
        if (node.isEmpty()) {
            copy.remove(key);
        } else {
            copy.put(key, node);
        }
        return copy.isEmpty() ? EmptyNode.EMPTY : new ChildrenNode(copy);
    }

    @Override
    public Iterator<KeyedNode> iterator() {
        List<KeyedNode> list = new ArrayList<>();
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            list.add(new KeyedNode(entry.getKey(), entry.getValue()));
        }
        return list.iterator();
    }

    @Override
    public String toString() {
        return children.toString();
    }
}
