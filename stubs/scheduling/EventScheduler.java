package scheduling;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import backends.TransportBackend;

import persistence.EventStore;

// Stand-in for a class of Google's datatransport runtime (renamed; not served here):
// the registered backends by name and the store that keeps events until they are sent.
public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());
    public final Map<String, TransportBackend> registry = new HashMap<>();
    public final EventStore store;

    public EventScheduler(EventStore store) {
        this.store = store;
    }
}
