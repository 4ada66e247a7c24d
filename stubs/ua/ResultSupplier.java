package ua;

// Stand-in for a class of Cloud Firestore's internals (renamed; Firestore is not served here):
// gives the result of a step run inside a local-store transaction.
public interface ResultSupplier {
    Object get();
}
