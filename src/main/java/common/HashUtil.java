package common;

/**
 * Pieces of the generated hashCode and toString of value classes.
 */
public final class HashUtil {

    private HashUtil() {
    }

    /** Adds the string's hash (0 for null) to the running hash and multiplies by the factor. */
    public static int combineHash(String value, int hash, int factor) {
        return (hash + (value != null ? value.hashCode() : 0)) * factor;
    }

    /** Appends the value and the closing text and returns the whole string. */
    public static String appendAndClose(StringBuilder builder, int value, String closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
