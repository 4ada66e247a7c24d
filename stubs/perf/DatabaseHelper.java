package perf;

// Stand-in for the builder of Firebase Performance Monitoring's trace record (renamed; not served
// here). As with a protobuf builder, a record once built is copied before the builder changes it.
public final class DatabaseHelper {
    public TraceMetric instance = new TraceMetric();
    private boolean built;

    /** Makes instance this builder's own again after a build, before it is changed directly. */
    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public DatabaseHelper setName(String name) {
        copyOnWrite();
        instance.name = name;
        return this;
    }

    public DatabaseHelper setClientStartTimeUs(long micros) {
        copyOnWrite();
        instance.clientStartTimeUs = micros;
        return this;
    }

    public DatabaseHelper setDurationUs(long micros) {
        copyOnWrite();
        instance.durationUs = micros;
        return this;
    }

    public DatabaseHelper putCounter(String name, long count) {
        copyOnWrite();
        instance.counters.put(name, count);
        return this;
    }

    public DatabaseHelper addSubtrace(TraceMetric subtrace) {
        copyOnWrite();
        instance.subtraces.add(subtrace);
        return this;
    }

    public TraceMetric build() {
        built = true;
        return instance;
    }
}
