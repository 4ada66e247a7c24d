package f5;

// Stand-in for a class of Cloud Firestore's internals (renamed; Firestore is not served here):
// the number of rows a local query went through.
public final class QueryResult {
    public final int rows;

    public QueryResult(int rows) {
        this.rows = rows;
    }
}
