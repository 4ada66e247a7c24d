package writes;

// Stand-in for Cloud Firestore's ordered write entry: its position in the batch.
public final class OrderedEntry {
    public final int position;

    public OrderedEntry(int position) {
        this.position = position;
    }
}
