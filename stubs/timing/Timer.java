package timing;

// Stand-in for Firebase Performance Monitoring's Timer (renamed; not served here): the moment it
// was made, on the wall clock and on the monotonic clock, in microseconds.
public final class Timer {
    public final long wallTimeMicros;
    public final long monotonicMicros;

    public Timer() {
        this.wallTimeMicros = System.currentTimeMillis() * 1000L;
        this.monotonicMicros = System.nanoTime() / 1000L;
    }
}
