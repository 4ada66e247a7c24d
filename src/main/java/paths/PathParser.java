/*
 * Turns a document path into its slash-trimmed form and rejects paths with an empty inner segment.
 */
package paths;

/**
 * Parses a slash-separated document path.
 */
public final class PathParser {

    /**
     * The path without its leading and trailing slashes, e.g. "/a/b/" gives "a/b". A path with an
     * empty segment ("a//b") is rejected.
     */
    public static String parse(String path) {
        if (path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        // Drops at most one slash at each end, and no more can be there once "//" was rejected.
        // For example, "/" gives start 1, and end stays 1 because the length is not above start,
        // so the result is the empty string; "" also gives "".
        int start = path.startsWith("/") ? 1 : 0;
        int end = path.endsWith("/") && path.length() > start ? path.length() - 1 : path.length();
        return path.substring(start, end);
    }
}
