/*
 * Holds a shared 16-entry LRU cache of typefaces and a static impl, and builds the string keys for
 * that cache.
 */
package app.font;

import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.collection.LruCache;

import app.core.MultiAdapter;

/**
 * Creates typefaces from font resources and keeps the ones made, by resource key.
 */
public final class TypefaceCompatHelper {
    public static MultiAdapter impl;
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    /**
     * The key of a font resource, e.g. "com.example-12-0-1".
     */
    public static String createCacheKey(Resources resources, int resourceId, String fileName, int cookie, int style) {
        // Joins five parts with '-' in this order: package, file name, cookie, id, style. For
        // example, package "app", file "a.ttf", cookie 2, id 7 and style 1 give "app-a.ttf-2-7-1".
        return resources.getResourcePackageName(resourceId) + '-' + fileName + '-' + cookie + '-' + resourceId + '-' + style;
    }
}
