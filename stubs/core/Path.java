/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import snapshot.ChildKey;
import writes.DataPath;

/** A path in the tree: its child keys from the root. */
public final class Path extends DataPath {
    public static final Path EMPTY = new Path(Collections.<ChildKey>emptyList());

    public final List<ChildKey> keys;

    public Path(List<ChildKey> keys) {
        this.keys = Collections.unmodifiableList(new ArrayList<>(keys));
    }

    /** Parses "a/b/c"; empty segments are skipped. */
    public Path(String path) {
        List<ChildKey> parsed = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                parsed.add(ChildKey.fromString(segment));
            }
        }
        this.keys = Collections.unmodifiableList(parsed);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public ChildKey front() {
        return keys.isEmpty() ? null : keys.get(0);
    }

    public Path popFront() {
        return keys.isEmpty() ? this : new Path(keys.subList(1, keys.size()));
    }

    public Path child(ChildKey key) {
        List<ChildKey> longer = new ArrayList<>(keys);
        longer.add(key);
        return new Path(longer);
    }

    /** Whether this path is other or one of its ancestors. */
    public boolean contains(Path other) {
        return other.keys.size() >= keys.size() && other.keys.subList(0, keys.size()).equals(keys);
    }

    /** The part of descendant below this path. */
    public Path relative(Path descendant) {
        return new Path(descendant.keys.subList(keys.size(), descendant.keys.size()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && keys.equals(((Path) o).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (ChildKey key : keys) {
            builder.append('/').append(key);
        }
        return keys.isEmpty() ? "/" : builder.toString();
    }
}
