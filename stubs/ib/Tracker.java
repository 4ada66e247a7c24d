package ib;

// Stand-in for a class of Firebase Performance's internals (renamed; not served here):
// the one manager that sends the recorded traces; here it keeps nothing.
public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }
}
