package y9;

// Stand-in for Play services' Preconditions under its shrunk name.
public final class c1_2 {
    private c1_2() {
    }

    /** Checks a string argument is not empty. */
    public static String i(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** Checks an argument is not null. */
    public static Object l(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
