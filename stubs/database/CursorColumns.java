package database;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// the column a single-value query reads.
public final class CursorColumns {
    public static final int DEFAULT_COLUMN = 0;
}
