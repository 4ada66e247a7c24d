package queries;

// Stand-in for a result of Cloud Firestore's internals (renamed; Firestore is not served here):
// one value.
public interface QueryResult {
    Object getValue();
}
