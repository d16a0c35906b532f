/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package snapshot;

/** The name of a child; keys order by their names. */
public final class ChildKey implements Comparable<ChildKey> {
    public final String name;

    private ChildKey(String name) {
        this.name = name;
    }

    public static ChildKey fromString(String name) {
        return new ChildKey(name);
    }

    @Override
    public int compareTo(ChildKey other) {
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && name.equals(((ChildKey) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
