/*
 * Static helpers that throw on a failed check, plus one-line wrappers for an email credential and
 * a DrawableCompat drawable. The private constructor keeps the class from being instantiated.
 */
package qd;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.firebase.auth.EmailCredential;

/** Argument checks, the email credential and the drawable wrapper. */
public final class MediaUtils {

    private MediaUtils() {
    }

    /**
     * Returns the value so the check can sit inline in an assignment. String.valueOf turns a null
     * message into the text "null".
     */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    /**
     * The message is a String.format pattern, so a literal percent sign must be written "%%".
     * Formatting happens only on failure.
     */
    public static void checkArgument(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws the failure of a case that can't happen; the message is formatted with the args. */
    public static void fail(String message, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args));
    }

    /** A credential of an email with its password or sign-in link. */
    public static EmailCredential createEmailCredential(String email, String secret) {
        return new EmailCredential(email, secret);
    }

    /**
     * Later DrawableCompat tint calls should act on the returned drawable, not the one passed in.
     */
    public static Drawable wrapDrawable(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
