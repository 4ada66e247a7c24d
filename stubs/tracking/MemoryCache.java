package tracking;

import android.graphics.Bitmap;
import android.util.LruCache;

// Stand-in for the memory cache of a renamed image loading library (not served here): bitmaps by
// key, up to maxSize bytes, the least recently used dropped first.
public final class MemoryCache extends LruCache<String, Bitmap> {

    public MemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
