/*
 * Immutable pair of a cache folder and a byte limit, both stored as given without validation.
 */
package http;

import java.io.File;

/**
 * The disk cache of HTTP responses: its folder and its size in bytes.
 */
public final class DiskCache {
    public final File directory;
    public final long maxSize;

    public DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
