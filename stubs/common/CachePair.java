/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package common;

/** Two values kept together; kind names what they are (28: a view's event cache, then its server cache). */
public final class CachePair {
    public final int kind;
    public final Object first;
    public final Object second;

    public CachePair(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
