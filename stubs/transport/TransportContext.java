package transport;

// Stand-in for a class of Google's datatransport runtime (renamed; not served here):
// where events go: the name of the backend that sends them.
public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
