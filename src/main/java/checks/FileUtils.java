/*
 * Static helpers that are never instantiated. They cover precondition checks that throw on null or
 * false, a screenshot of an activity's window saved as a JPEG, and validation of disk cache keys
 * against one fixed pattern.
 */
package checks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

/** Argument checks, the score card screenshot, and the disk cache's key check. */
public final class FileUtils {

    /**
     * Compiled once and reused. matches() requires the whole key to fit, so "ab_1" passes but "Ab"
     * or "a b" fails.
     */
    private static final Pattern CACHE_KEY = Pattern.compile("[a-z0-9_-]{1,120}");

    private FileUtils() {
    }

    /**
     * Returns the value itself, so a check can be written inline in an assignment or an argument.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Draws the activity's window content into a bitmap of its size. */
    public static Bitmap captureScreen(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        // Math.max keeps both sides at least 1, because createBitmap rejects a zero width or
        // height, which a view has before its first layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the bitmap to the path as a JPEG; a failed write is only printed. */
    public static void saveImage(Bitmap bitmap, String path) {
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100 is the highest JPEG quality, with the least compression.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** A cache key is 1 to 120 characters of a-z, 0-9, '_' and '-'. */
    public static void validate(String key) {
        // The rejected key is quoted in the message so the caller can see which key failed.
        if (!CACHE_KEY.matcher(key).matches()) {
            throw new IllegalArgumentException("keys must match regex [a-z0-9_-]{1,120}: \"" + key + "\"");
        }
    }
}
