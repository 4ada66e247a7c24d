package k7;

import android.util.Log;

// Stand-in for Firebase Analytics' logs under its shrunk name: z is the debug log.
public class f3_2 {
    public final Logger z = new Logger();

    public static final class Logger {
        public void b(String message) {
            Log.d("FA", message);
        }

        public void c(Object value, String message) {
            Log.d("FA", message + ": " + value);
        }
    }
}
