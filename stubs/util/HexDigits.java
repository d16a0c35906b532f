/* Stand-in (stubs/): the hex-digit table that EventTask's certificate message reads; its own library is not served here. */
package util;

public final class HexDigits {
    /** Lower-case hexadecimal digits. */
    public static final char[] LOWER_CASE = "0123456789abcdef".toCharArray();
}
