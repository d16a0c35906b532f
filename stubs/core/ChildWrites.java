/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package core;

import java.util.Map;

import snapshot.Node;
import writes.WriteSet;

/** The sync tree's writes (absolute paths) as seen from one path. */
public final class ChildWrites {
    public final Path path;
    public final WriteSet writeTree;

    public ChildWrites(Path path, WriteSet writeTree) {
        this.path = path;
        this.writeTree = writeTree;
    }

    /** The complete node here: the server node (null when not complete) with the writes; null if unknown. */
    public Node calcCompleteChild(Node completeServerCache) {
        Node node = completeServerCache;
        for (Map.Entry<Path, Node> write : writeTree.writes.entrySet()) {
            if (write.getKey().contains(path)) {
                node = write.getValue().getChild(write.getKey().relative(path));
            } else if (node != null && path.contains(write.getKey())) {
                node = node.updateChild(path.relative(write.getKey()), write.getValue());
            }
        }
        return node;
    }

    /** The given children with the writes at and below here applied. */
    public Node calcCompleteEventCache(Node node) {
        return calcCompleteChild(node);
    }
}
