package k7;

// Stand-in for Firebase Analytics' stored session state under its shrunk name: whether a new
// session is due (w), when the last one ended (z), the session id (A) and the referrer (F).
public class p3_2 {
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    public final BoolValue w = new BoolValue();
    public final LongValue z = new LongValue();
    public final LongValue A = new LongValue();
    public final StringValue F = new StringValue();

    /** Whether the session has timed out at this time. */
    public boolean r(long now) {
        return now - z.value > SESSION_TIMEOUT_MILLIS;
    }

    public static final class BoolValue {
        public boolean value;

        public void a(boolean value) {
            this.value = value;
        }

        public boolean b() {
            return value;
        }
    }

    public static final class LongValue {
        public long value;

        public void b(long value) {
            this.value = value;
        }
    }

    public static final class StringValue {
        public String value;

        public String e() {
            return value;
        }
    }
}
