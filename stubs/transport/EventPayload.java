package transport;

// Stand-in for a class of Google's datatransport runtime (renamed; not served here): one event to
// send, which the merged code only hands on.
public final class EventPayload {
}
