package callbacks;

// Stand-in for a class of Google's datatransport runtime (renamed; not served here):
// told when scheduling an event ends: null on success, else the failure.
public interface TaskCallback {
    void onComplete(Exception failure);
}
