package state;

// Stand-in for Cloud Firestore's online state (renamed; not served here).
public enum TargetState {
    UNKNOWN, ONLINE, OFFLINE
}
