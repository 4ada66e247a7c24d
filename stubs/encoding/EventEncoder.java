package encoding;

import transport.EventPayload;

// Stand-in for a class of Google's datatransport runtime (renamed; not served here):
// turns an event into the form its backend sends.
public interface EventEncoder {
    EventPayload encode(EventPayload event);
}
