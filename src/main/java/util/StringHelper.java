/*
 * Static helpers with no instances. They build strings from bytes and throw NullPointerException
 * with a fixed message when a value is null. Two of the checks delegate to checkNotNullParameter
 * and one delegates to checkNotNull, so callers get the same messages under different names.
 */
package util;

import java.util.Objects;

/**
 * The app's string and null-check helpers. decode/decodeString are stand-ins: they apply no key and
 * return the data bytes as they stand, so the app's hidden strings stay hidden.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /**
     * Builds the String from data's bytes with the platform default charset.
     */
    public static String decode(byte[] data, byte[] key) {
        return new String(data);
    }

    public static String decodeString(byte[] data, byte[] key) {
        return decode(data, key);
    }

    /**
     * Throws with the message exactly as passed in.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkValueNotNull(Object value, String name) {
        checkNotNull(value, name);
    }

    /**
     * For example, expression "x" gives "x must not be null".
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * For example, name "view" gives "Parameter specified as non-null is null: view".
     */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    /**
     * Null-safe: two nulls are equal, and a null and a non-null are not.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Compares char codes, so compareChar('a', 'b') is negative.
     */
    public static int compareChar(char first, char second) {
        return Character.compare(first, second);
    }
}
