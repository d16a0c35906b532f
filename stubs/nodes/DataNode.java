/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package nodes;

/** A node as the persistence layer sees it: a value or ordered children; every snapshot.Node is one. */
public interface DataNode extends Iterable<KeyedNode> {

    boolean isEmpty();

    /** The leaf's value, or null for a node with children. */
    Object getValue();
}
