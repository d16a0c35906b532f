/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package nodes;

/** Estimates a node's serialized size in bytes. */
public final class NodeSizeEstimator {

    /** A string counts its length plus two quotes, a number 8, a boolean 4; children add their key, two, and their size. */
    public static long estimateSize(DataNode node) {
        Object value = node.getValue();
        if (value instanceof String) {
            return ((String) value).length() + 2L;
        }
        if (value instanceof Boolean) {
            return 4L;
        }
        if (value != null) {
            return 8L;
        }
        long size = 0L;
        for (KeyedNode child : node) {
            size += child.key.name.length() + 2L + estimateSize(child.node);
        }
        return size;
    }
}
