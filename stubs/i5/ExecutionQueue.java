package i5;

import android.database.Cursor;

import f5.QueryResult;

import g5.ScheduleTask;

// Stand-in for a class of Cloud Firestore's internals (renamed; Firestore is not served here):
// runs queries of the local database.
public final class ExecutionQueue {
    /** Hands each row of the cursor to the task, then closes the cursor. */
    public static QueryResult withCursor(Cursor cursor, ScheduleTask task) {
        int rows = 0;
        try {
            while (cursor.moveToNext()) {
                task.accept(cursor);
                rows++;
            }
        } finally {
            cursor.close();
        }
        return new QueryResult(rows);
    }
}
