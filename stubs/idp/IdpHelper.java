package idp;

import java.util.HashSet;
import java.util.Set;

// Stand-in for Firebase Authentication's generic identity provider sign-in: the tasks still waiting for an answer, under its lock.
public final class IdpHelper {
    public final Object lock = new Object();
    public final Set pendingTasks = new HashSet();
}
