package counters;

import java.util.concurrent.atomic.AtomicLong;

// Stand-in for Firebase Performance Monitoring's counter (renamed; not served here): a name and
// its count.
public final class TraceCounter {
    public final String name;
    public final AtomicLong count = new AtomicLong();

    public TraceCounter(String name) {
        this.name = name;
    }
}
