/*
 * Holds the state of one disk cache entry that DiskCache.completeEdit changes: readable turns true
 * on a successful edit, and currentEditor is cleared.
 */
package app.cache;

import java.io.File;

import app.config.DiskEntryEditor;

/**
 * One entry of a DiskCache: its files being written, whether it can be read, and its editor.
 */
public final class CacheEntry {
    public final File[] dirtyFiles;
    public boolean readable;
    public DiskEntryEditor currentEditor;

    public CacheEntry(File[] dirtyFiles) {
        this.dirtyFiles = dirtyFiles;
    }
}
