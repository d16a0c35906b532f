/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package core;

/** The number a non-default query is listened to under. */
public final class Tag {
    public final long tagNumber;

    public Tag(long tagNumber) {
        this.tagNumber = tagNumber;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tag && tagNumber == ((Tag) o).tagNumber;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(tagNumber);
    }

    @Override
    public String toString() {
        return "Tag{" + tagNumber + "}";
    }
}
