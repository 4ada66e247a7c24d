package g9;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// the local time of a write.
public final class WriteTime {
    public final long millis;

    public WriteTime(long millis) {
        this.millis = millis;
    }
}
