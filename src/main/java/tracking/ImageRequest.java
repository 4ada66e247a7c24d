/*
 * Built through ImageLoader with a file or a url, configured with tag and transform, then started
 * once by into. into registers the request in the loader's pending list, decodes on the loader's
 * executor and posts deliver to the main thread. deliver unregisters it and, unless it was
 * cancelled, sets the image and tells the callback.
 */
package tracking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.net.HttpURLConnection;

import app.words.CircleCropper;
import ui.DrawableUtils;

/** One image to load: built by ImageLoader, started by into. */
public final class ImageRequest {

    final ImageLoader loader;
    final File file;
    final String url;
    Object tag;
    CircleCropper cropper;
    /**
     * Volatile so that a cancel made on another thread is seen by deliver.
     */
    volatile boolean cancelled;

    ImageRequest(ImageLoader loader, File file, String url) {
        this.loader = loader;
        this.file = file;
        this.url = url;
    }

    /** Groups the request under a tag that ImageLoader.cancelTag can drop. */
    public ImageRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Crops the image to a circle before it is shown. */
    public ImageRequest transform(CircleCropper cropper) {
        this.cropper = cropper;
        return this;
    }

    /** Loads the image in the background and shows it; the callback, if any, is told how it went. */
    public void into(ImageView view, ImageCallback callback) {
        // Added before any work starts, so cancelTag can reach the request while it decodes.
        synchronized (loader.pending) {
            loader.pending.add(this);
        }
        loader.executor.execute(() -> {
            Bitmap bitmap = decode();
            // The bitmap, possibly null, is handed to the main thread for the view work.
            loader.mainThread.post(() -> deliver(view, callback, bitmap));
        });
    }

    private Bitmap decode() {
        try {
            Bitmap bitmap;
            if (file != null) {
                bitmap = BitmapFactory.decodeFile(file.getPath());
            } else {
                // The network path is used only when file is null.
                HttpURLConnection connection = DrawableUtils.request(url);
                try {
                    byte[] data = DrawableUtils.readAll(connection.getInputStream());
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                } finally {
                    connection.disconnect();
                }
            }
            // Only whether a cropper was set matters, and cropping happens only on a decoded
            // bitmap.
            return bitmap != null && cropper != null ? CircleCropper.cropToCircle(bitmap) : bitmap;
        } catch (Exception e) {
            // Any failure, network or decode, yields null and so leads to onFinish.
            return null;
        }
    }

    private void deliver(ImageView view, ImageCallback callback, Bitmap bitmap) {
        synchronized (loader.pending) {
            // Removed even when cancelled, so the list never keeps requests that have been
            // delivered.
            loader.pending.remove(this);
        }
        if (cancelled) {
            return;
        }
        // A null bitmap leaves the view's current image in place.
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
        if (callback != null) {
            if (bitmap != null) {
                callback.onTick();
            } else {
                callback.onFinish();
            }
        }
    }
}
