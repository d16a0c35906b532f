/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package nodes;

/** An order of children: what a query sorts by. */
public interface NodeIndex {

    int compare(KeyedNode first, KeyedNode second);
}
