package clients;

import java.util.HashSet;
import java.util.Set;

// Stand-in for a Play services API client: the tasks still waiting for an answer, under its lock.
public final class LocalClient {
    public final Object lock = new Object();
    public final Set pendingTasks = new HashSet();
}
