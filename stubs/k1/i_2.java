package k1;

// Stand-in for a class of Jetpack DataStore (renamed; not used here): the final state of a store
// that was closed with an error.
public final class i_2 {
    public final Throwable cause;

    public i_2(Throwable cause) {
        this.cause = cause;
    }
}
