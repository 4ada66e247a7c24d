package execution;

// Stand-in for a class of Google's datatransport runtime (renamed; not served here):
// runs storage work in order.
public interface ExecutionQueue {
    void enqueue(Runnable task);
}
