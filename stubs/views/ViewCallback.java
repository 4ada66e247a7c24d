package views;

// Stand-in for Material's transient bar callback as a swipe-dismiss reaches it (renamed): told the
// event that dismissed the bar (0, a swipe).
public interface ViewCallback {
    void update(int event);
}
