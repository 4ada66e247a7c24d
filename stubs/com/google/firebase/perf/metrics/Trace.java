package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timing.Timer;

// Stand-in for Firebase Performance Monitoring's Trace (nothing is sent anywhere): a trace's name,
// start and end times, counters, sub-traces, sessions and attributes, kept as given.
public class Trace {
    /** The name. */
    public final String t;
    /** When it started and when it stopped. */
    public Timer A;
    public Timer B;
    /** The counters by name. */
    public final Map u = new HashMap();
    /** The sessions it ran in; also the lock for reading them. */
    public final List w = new ArrayList();
    /** The traces it holds. */
    public final List x = new ArrayList();
    private final Map<String, String> attributes = new HashMap<>();

    public Trace(String name) {
        this.t = name;
    }

    public Map<String, String> getAttributes() {
        // Always empty in this stub, which has no putAttribute, unlike Firebase's Trace.
        return new HashMap<>(attributes);
    }
}
