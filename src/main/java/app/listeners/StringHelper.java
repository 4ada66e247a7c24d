/*
 * Concatenates five strings, in order, into one new StringBuilder.
 */
package app.listeners;

/** Joins pieces of text into a builder that the caller may go on appending to. */
public final class StringHelper {

    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
