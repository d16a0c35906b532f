/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package core;

import java.util.Map;
import java.util.TreeMap;

import snapshot.ChildKey;

/** An immutable tree of ViewCaches keyed by path; set returns a new tree. */
public final class ViewCacheTree {
    public static final ViewCacheTree EMPTY = new ViewCacheTree(null, new TreeMap<>());

    public final ViewCache value;
    public final TreeMap<ChildKey, ViewCacheTree> children;

    public ViewCacheTree(ViewCache value, TreeMap<ChildKey, ViewCacheTree> children) {
        this.value = value;
        this.children = children;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public ViewCacheTree child(ChildKey key) {
        ViewCacheTree child = key == null ? null : children.get(key);
        return child == null ? EMPTY : child;
    }

    public ViewCacheTree subtree(Path path) {
        return path.isEmpty() ? this : child(path.front()).subtree(path.popFront());
    }

    public ViewCache get(Path path) {
        return subtree(path).value;
    }

    public ViewCacheTree set(Path path, ViewCache newValue) {
        if (path.isEmpty()) {
            return new ViewCacheTree(newValue, children);
        }
        TreeMap<ChildKey, ViewCacheTree> copy = new TreeMap<>(children);
        copy.put(path.front(), child(path.front()).set(path.popFront(), newValue));
        return new ViewCacheTree(value, copy);
    }

    /** Visits each value, children before parents, with its path relative to this tree. */
    public Object fold(Path path, Visitor visitor, Object accumulator) {
        for (Map.Entry<ChildKey, ViewCacheTree> entry : children.entrySet()) {
            accumulator = entry.getValue().fold(path.child(entry.getKey()), visitor, accumulator);
        }
        return value == null ? accumulator : visitor.onNodeValue(path, value, accumulator);
    }

    public interface Visitor {

        Object onNodeValue(Path relativePath, ViewCache value, Object accumulator);
    }
}
