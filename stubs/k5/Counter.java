package k5;

// Stand-in for a class of Google Play services' internals (renamed; not served here) that the
// merged ClientUtils makes once, with its kind, when it loads.
public final class Counter {
    public final int kind;

    public Counter(int kind) {
        this.kind = kind;
    }
}
