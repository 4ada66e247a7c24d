package messaging;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Firebase Messaging's table of pending requests (not served here): each request's
// id with what waits for its answer.
public class RequestRegistry {
    public final Map pending = new HashMap();
}
