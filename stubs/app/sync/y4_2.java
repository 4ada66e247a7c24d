package app.sync;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Firebase Analytics' event logger under its shrunk name (Analytics is not served
// here): it keeps the user properties (x) and events (p) logged, in order.
public class y4_2 {
    public final List logged = new ArrayList();

    public void x(long timestamp, Object value, String origin, String name) {
        logged.add(origin + ":" + name + "=" + value + "@" + timestamp);
    }

    public void p(String origin, String name, Bundle params, long timestamp) {
        logged.add(origin + ":" + name + params + "@" + timestamp);
    }
}
