package i5;

// Stand-in for a class of Cloud Firestore's internals (renamed; Firestore is not served here):
// a step run with the local database.
public interface QueryFunction {
    Object apply(Object database);
}
