/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package writes;

import java.util.LinkedHashMap;
import java.util.Map;

import core.Path;
import snapshot.Node;

/** Writes by path, oldest first; a later write over the same place wins. */
public final class WriteSet {
    public final LinkedHashMap<Path, Node> writes = new LinkedHashMap<>();

    /** node with each write put at its path. */
    public Node applyTo(Node node) {
        for (Map.Entry<Path, Node> write : writes.entrySet()) {
            node = node.updateChild(write.getKey(), write.getValue());
        }
        return node;
    }
}
