package persistence;

import transport.EventPayload;
import transport.TransportContext;

// Stand-in for a class of Google's datatransport runtime (renamed; not served here):
// keeps events until they are sent.
public interface EventStore {
    void persist(TransportContext context, EventPayload event);
}
