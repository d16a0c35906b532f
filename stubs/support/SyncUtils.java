/* Stand-in (stubs/): part of a small working replacement for the realtime-database client, which is not served here. */
package support;

/** Helpers of the sync code. */
public final class SyncUtils {
    public static void hardAssert(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
