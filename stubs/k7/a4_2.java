package k7;

import app.sync.y4_2;

// Stand-in for Firebase Analytics' measurement service under its shrunk name (Analytics is not
// served here): its stored state (t), clock (z), logs (u), flags (s) and event logger (B). The
// service is on while enabled.
public class a4_2 {
    public final p3_2 t = new p3_2();
    public final Object z = new Object();
    public final f3_2 u = new f3_2();
    public final w2_2 s = new w2_2();
    public final y4_2 B = new y4_2();
    public boolean enabled = true;
    public final Upload upload = new Upload();

    public boolean b() {
        return enabled;
    }

    public Upload k() {
        return upload;
    }

    /** Checks that a part of the service was set up before it is used. */
    public static void d(p3_2 part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void e(y4_2 part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void f(f3_2 part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The pending upload of events; o asks for it to run. */
    public static final class Upload {
        public int requests;

        public void o() {
            requests++;
        }
    }
}
