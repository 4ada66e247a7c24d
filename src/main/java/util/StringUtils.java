/*
 * Small helpers: appending to a caller's builder, int equality, and an enum's ordinal.
 */
package util;

/** String and small value helpers. */
public final class StringUtils {

    private StringUtils() {
    }

    /** The builder's text followed by the value and the suffix. */
    public static String concat(StringBuilder builder, Object value, String suffix) {
        // The builder is changed in place, so the caller's builder keeps the appended text after
        // the call.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static boolean isEqual(int value, int expected) {
        return value == expected;
    }

    /** The code of a heartbeat kind: its position, NONE being 0. */
    public static int codeOf(Enum<?> heartBeat) {
        return heartBeat.ordinal();
    }
}
