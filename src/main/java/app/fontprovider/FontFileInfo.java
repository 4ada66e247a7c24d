/*
 * Three final values set by the only constructor; unlike FontInfo, it has no result code.
 */
package app.fontprovider;

import android.net.Uri;

/**
 * A font file that a font provider returned: where to read it, its weight and slant.
 */
public final class FontFileInfo {
    public final Uri uri;
    public final int weight;
    public final boolean italic;

    public FontFileInfo(Uri uri, int weight, boolean italic) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
    }
}
