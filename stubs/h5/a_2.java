package h5;

import java.util.Map;

// Stand-in for the data transport library's SchedulerConfig under its shrunk name: the clock and
// the delays configured for each priority.
public final class a_2 {
    public final k5.a_2 clock;
    public final Map configs;

    public a_2(k5.a_2 clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
