/*
 * Declares a single lookup, resolveText, that returns the text for a key.
 */
package results;

/**
 * Resolves a text for a key.
 */
public interface ResultHandler {
    String resolveText(String text, String key);
}
