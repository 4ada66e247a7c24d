package backends;

// Stand-in for a class of Google's datatransport runtime (renamed; not served here):
// a backend that sends events.
public interface TransportBackend {
}
