/* Stand-in (stubs/): the hex-digit table that EventTask's certificate message reads; its own library is not served here. */
package kotlin.jvm.internal;

public final class h_2 {
    /** Lower-case hexadecimal digits. */
    public static final char[] c_2 = "0123456789abcdef".toCharArray();
}
