/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package utilities;

/** Internal assertions with a message. */
public final class Assert {

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
