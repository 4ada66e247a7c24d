package g5;

import android.database.Cursor;

import java.util.Map;

// Stand-in for a class of Cloud Firestore's internals (renamed; Firestore is not served here):
// collects the rows of a local query into a map, the first column as the key and the second as
// the value.
public final class ScheduleTask {
    public final Object queue;
    public final Map results;
    public final Object holder;
    public final int kind;

    public ScheduleTask(Object queue, Map results, Object holder, int kind) {
        this.queue = queue;
        this.results = results;
        this.holder = holder;
        this.kind = kind;
    }

    public void accept(Cursor row) {
        results.put(row.getString(0), row.getColumnCount() > 1 ? row.getBlob(1) : null);
    }
}
