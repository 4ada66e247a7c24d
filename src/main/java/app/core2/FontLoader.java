/*
 * Loads a Typeface for a font request and caches it by key. The static state is shared
 * process-wide: an LRU cache of 16 typefaces, a one-thread executor, a lock object and the
 * pendingCallbacks map, which CallbackAdapter drains under that lock. loadFont first checks the
 * cache. Otherwise it queries the font provider, turns the query and per-font statuses into a
 * single result code, and builds the typeface only when that code is 0. A typeface that is built
 * successfully is cached, so the next call with the same key returns early.
 */
package app.core2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.provider.FontRequest;

import collection.DragListener;
import collection.LruStore;

import font.LoginViewController;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rpc.core.DatabaseHelper;

import typeface.TypefaceHelper;

public abstract class FontLoader {
    public static final LruStore typefaceCache;

    public static final Object lock;

    public static final ThreadPoolExecutor executor;

    public static final DragListener pendingCallbacks;

    static {
        typefaceCache = new LruStore(16);
        FontThreadFactory threadFactory = new FontThreadFactory();
        // No core threads, at most one thread, and an unbounded queue, so queued tasks run one at
        // a time; the thread exits after 10000 ms idle.
        ThreadPoolExecutor threadPoolExecutor =
                new ThreadPoolExecutor(0, 1, 10000,
                        TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        // Callers synchronize on this lock while reading or changing pendingCallbacks.
        lock = new Object();
        pendingCallbacks = new DragListener();
    }

    /**
     * Returns a cached typeface when present. Otherwise it returns code -1 when the package is not
     * found, -2 for query status 1, and -3 for any other non-zero query status or a failed build;
     * a positive per-font code is passed through.
     */
    public static TypefaceResult loadFont(
            String key, final Context context, FontRequest callback, int style) {
        final LruStore cache = typefaceCache;
        Typeface typeface = (Typeface) cache.get(key);
        if (typeface != null) {
            return new TypefaceResult(typeface);
        }
        int ordinal;
        try {
            LoginViewController familyResult = DatabaseHelper.queryFonts(context, callback);
            int status = 1;
            if (familyResult.status != 0) {
                // Query status 1 maps to -2, and every other non-zero status maps to -3.
                ordinal = familyResult.status != 1 ? -3 : -2;
            } else {
                // 1 when no fonts came back, otherwise the first non-zero font result (negative ones become -3)
                FontInfo[] fonts = (FontInfo[]) familyResult.fonts;
                // Example: result codes [0, 2] give 2, [0, -5] give -3, [0, 0] give 0, and a null
                // or empty array keeps status 1.
                if (fonts != null && fonts.length != 0) {
                    status = 0;
                    for (FontInfo font : fonts) {
                        int fontStatus = font.resultCode;
                        if (fontStatus != 0) {
                            status = fontStatus < 0 ? -3 : fontStatus;
                            break;
                        }
                    }
                }
                ordinal = status;
            }
            if (ordinal == 0) {
                FontInfo[] loadedFonts = (FontInfo[]) familyResult.fonts;
                Typeface created = TypefaceHelper.impl.createFromFonts(context, loadedFonts, style);
                if (created != null) {
                    // Only successful builds are cached, so a failed key is queried again on its
                    // next call.
                    cache.put(key, created);
                    return new TypefaceResult(created);
                }
                return new TypefaceResult(-3);
            }
            return new TypefaceResult(ordinal);
        } catch (PackageManager.NameNotFoundException ex) {
            return new TypefaceResult(-1);
        }
    }
}
