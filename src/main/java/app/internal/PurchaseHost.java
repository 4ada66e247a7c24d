/*
 * A single-method callback that reads from the given reader and may throw IOException.
 */
package app.internal;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one value from JSON.
 */
public interface PurchaseHost {
    Object parse(JsonReader reader) throws IOException;
}
