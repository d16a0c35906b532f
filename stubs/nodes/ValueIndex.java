/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package nodes;

/** Orders children by their values (children without a value first, then numbers, booleans, strings), then by key. */
public final class ValueIndex implements NodeIndex {
    public static final ValueIndex INSTANCE = new ValueIndex();

    private ValueIndex() {
    }

    @Override
    public int compare(KeyedNode first, KeyedNode second) {
        Object a = first.node.getValue();
        Object b = second.node.getValue();
        int byRank = Integer.compare(rank(a), rank(b));
        if (byRank != 0) {
            return byRank;
        }
        int byValue = 0;
        if (a instanceof Number) {
            byValue = Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        } else if (a != null) {
            byValue = ((Comparable) a).compareTo(b);
        }
        return byValue != 0 ? byValue : first.key.compareTo(second.key);
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Number ? 1 : value instanceof Boolean ? 2 : 3;
    }

    @Override
    public String toString() {
        return "value";
    }
}
