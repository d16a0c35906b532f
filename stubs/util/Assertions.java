/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package util;

/** Internal assertions. */
public final class Assertions {

    public static void check(boolean condition) {
        if (!condition) {
            throw new AssertionError("check failed");
        }
    }
}
