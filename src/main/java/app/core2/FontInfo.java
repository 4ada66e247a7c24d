/*
 * Four final fields set by the only constructor. A reader should test resultCode before opening
 * uri.
 */
package app.core2;

import android.net.Uri;

/**
 * One font that a font provider returned: where to read it, its weight and slant, and its result
 * code (0 when it can be read).
 */
public final class FontInfo {
    public final Uri uri;
    public final int weight;
    public final boolean italic;
    public final int resultCode;

    public FontInfo(Uri uri, int weight, boolean italic, int resultCode) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
        this.resultCode = resultCode;
    }
}
