package kc;

// Stand-in for a class of the Kotlin runtime under the short name the merged code uses (its
// members differ from kotlin-stdlib's):
// a value wrapped as a successful result; a successful result is the value itself.
public final class f_2 {
    public static Object c(Object value) {
        return value;
    }
}
