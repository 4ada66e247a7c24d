package f;

import database.DocumentSnapshot;

import na.BackendResultHandler;

// Stand-in for a class of Cloud Firestore's internals (renamed; Firestore is not served here):
// hands a later snapshot to its listener.
public final class ThemeClickListener implements Runnable {
    public final int kind;
    public final Object listener;
    public final Object snapshot;

    public ThemeClickListener(int kind, Object listener, Object snapshot) {
        this.kind = kind;
        this.listener = listener;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        ((BackendResultHandler) listener).onEvent((DocumentSnapshot) snapshot);
    }
}
