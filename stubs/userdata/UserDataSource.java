package userdata;

// Stand-in for Cloud Firestore's user data source: what a write's data was given for.
public enum UserDataSource {
    SET,
    MERGE_SET,
    UPDATE,
    ARGUMENT,
    ARRAY_ARGUMENT
}
