/*
 * A single shared loader. loadFile and loadUrl create an ImageRequest bound to it; into runs the
 * request on executor and posts the result through mainThread. The pending list is guarded by
 * locking on itself and lets cancelTag find requests still in flight.
 */
package tracking;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Loads the word images into views: a file of the extracted language package, or an address of
 * the image server (which the app.server setting of ui.DrawableUtils can point elsewhere).
 * Decoding runs on a background thread; views and callbacks are touched on the main thread.
 */
public final class ImageLoader {

    /**
     * Created on the first get call and kept for the life of the process.
     */
    private static ImageLoader instance;

    /** The platform's background pool, which the app's other background work shares. */
    final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
    final Handler mainThread = new Handler(Looper.getMainLooper());
    /** The requests started and not yet delivered. */
    final List<ImageRequest> pending = new ArrayList<>();

    private ImageLoader() {
    }

    /**
     * Synchronized so that two threads calling at the same time cannot create two instances.
     */
    public static synchronized ImageLoader get() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public ImageRequest loadFile(File file) {
        return new ImageRequest(this, file, null);
    }

    public ImageRequest loadUrl(String url) {
        return new ImageRequest(this, null, url);
    }

    /** Drops the pending requests of the tag: their views and callbacks are left alone. */
    public void cancelTag(Object tag) {
        synchronized (pending) {
            // Walking backwards means remove(i) shifts only entries that were already checked.
            for (int i = pending.size() - 1; i >= 0; i--) {
                ImageRequest request = pending.get(i);
                // A null tag throws here, and requests without a tag never match.
                if (tag.equals(request.tag)) {
                    // Setting the flag stops delivery for a request that is already decoding,
                    // which removing it alone would not.
                    request.cancelled = true;
                    pending.remove(i);
                }
            }
        }
    }
}
