package network;

// Stand-in for a renamed HTTP client's port lookup (not served here): the port a connection uses.
public interface PortProvider {
    int getPort();
}
