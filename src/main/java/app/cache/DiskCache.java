/*
 * Keeps the file system and value count it is handed. completeEdit is synchronized on the cache,
 * so the ends of edits run one at a time.
 */
package app.cache;

import app.config.DiskEntryEditor;

/**
 * A cache of entries on disk, each made of valueCount files.
 */
public class DiskCache {
    public final int valueCount;
    public final Object fileSystem;

    public DiskCache(Object fileSystem, int valueCount) {
        this.fileSystem = fileSystem;
        this.valueCount = valueCount;
    }

    /** Ends an edit: on success the entry becomes readable, and its editor is released. */
    public synchronized void completeEdit(DiskEntryEditor editor, boolean success) {
        // The editor's entry must be a CacheEntry, or the cast throws.
        CacheEntry entry = (CacheEntry) editor.entry;
        if (success) {
            entry.readable = true;
        }
        // The editor is cleared whether or not the edit succeeded.
        entry.currentEditor = null;
    }
}
