package writes;

// Stand-in for Cloud Firestore's write precondition: writes here have none.
public enum WritePrecondition {
    NONE
}
