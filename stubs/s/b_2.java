package s;

// Stand-in for a class of Jetpack Compose's runtime (renamed; not used here): the snapshots bound
// to threads, a sorted array of thread ids (b) with their snapshots (c), a entries in use.
public final class b_2 {
    public final int a;
    public final long[] b;
    public final Object[] c;

    public b_2(int a, long[] b, Object[] c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
