package k7;

import java.util.HashSet;
import java.util.Set;

// Stand-in for Firebase Analytics' feature flags under its shrunk name: each flag is off unless
// turned on.
public class w2_2 {
    public static final w2_2 k0 = new w2_2();
    public static final w2_2 b0 = new w2_2();
    public static final w2_2 e0 = new w2_2();

    public final Set on = new HashSet();

    /** Whether the flag is on (for the app id given, or any). */
    public boolean p(String appId, w2_2 flag) {
        return on.contains(flag);
    }
}
