package perf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Firebase Performance Monitoring's trace record (renamed; not served here): a
// trace's name, start, duration, counters, sub-traces, attributes and sessions, as its builder
// (DatabaseHelper) sets them.
public final class TraceMetric {
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final Map<String, Long> counters = new HashMap<>();
    public final List<TraceMetric> subtraces = new ArrayList<>();
    public final Map customAttributes = new HashMap();
    public final List perfSessions = new ArrayList();

    public static DatabaseHelper newBuilder() {
        return new DatabaseHelper();
    }

    public static Map getMutableCustomAttributes(TraceMetric metric) {
        return metric.customAttributes;
    }

    public static void addAllPerfSessions(TraceMetric metric, List sessions) {
        metric.perfSessions.addAll(sessions);
    }

    TraceMetric copy() {
        TraceMetric copy = new TraceMetric();
        copy.name = name;
        copy.clientStartTimeUs = clientStartTimeUs;
        copy.durationUs = durationUs;
        copy.counters.putAll(counters);
        copy.subtraces.addAll(subtraces);
        copy.customAttributes.putAll(customAttributes);
        copy.perfSessions.addAll(perfSessions);
        return copy;
    }
}
