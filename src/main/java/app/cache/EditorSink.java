/*
 * Pairs a DataSink with the DiskEntryEditor it writes for, and stores only the two references it
 * is given.
 */
package app.cache;

import app.config.DiskEntryEditor;
import app.io.DataSink;

/**
 * The sink of one file of an edit: writes go to the file through the given sink.
 */
public final class EditorSink implements DataSink {
    public final DiskEntryEditor editor;
    public final DataSink sink;

    public EditorSink(DiskEntryEditor editor, DataSink sink) {
        this.editor = editor;
        this.sink = sink;
    }
}
