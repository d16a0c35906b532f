/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package snapshot;

import nodes.KeyedNode;
import nodes.NodeIndex;

/** The default index. Nodes carry no priority here, so it orders children by key. */
public final class Priority implements NodeIndex {
    public static final Priority NONE = new Priority();

    private Priority() {
    }

    @Override
    public int compare(KeyedNode first, KeyedNode second) {
        return first.key.compareTo(second.key);
    }

    @Override
    public String toString() {
        return "priority";
    }
}
