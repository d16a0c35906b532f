/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package util;

/** Argument checks. */
public final class Checks {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
