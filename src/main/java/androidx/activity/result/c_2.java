/*
 * Subclasses decide how headers and failures are applied. r is a null-safe equality. q formats
 * first and then picks the log level.
 */
package androidx.activity.result;

import android.util.Log;

import java.util.Objects;

/**
 * Takes a call's request headers: a() applies them, s() fails the call with a status. Its static
 * helpers compare two values and write the Firestore log (level 1 debug, 2 warning).
 */
public abstract class c_2 {

    public abstract void a(Object metadata);

    public abstract void s(Object status);

    public static boolean r(Object first, Object second) {
        // Two nulls compare equal; a single null does not.
        return Objects.equals(first, second);
    }

    public static void q(int level, String tag, String format, Object... args) {
        String message = String.format(format, args);
        // Level 2 and above warns; 1, 0 and negatives all go to debug. A bad format throws before
        // the level is checked.
        if (level >= 2) {
            Log.w("Firestore", tag + ": " + message);
        } else {
            Log.d("Firestore", tag + ": " + message);
        }
    }
}
