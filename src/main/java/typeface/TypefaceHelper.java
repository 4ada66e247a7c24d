/*
 * One shared instance turns a list of provider fonts into a Typeface, using only the first font's
 * file, weight and italic flag.
 */
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import app.core2.FontInfo;

/**
 * Makes a typeface from the fonts that a font provider returned.
 */
public final class TypefaceHelper {
    public static final TypefaceHelper impl = new TypefaceHelper();

    /** The typeface of the first font, read from its provider; null when it cannot be read. */
    public final Typeface createFromFonts(Context context, FontInfo[] fonts, int style) {
        // An empty array gives null rather than an index error.
        if (fonts.length == 0) {
            return null;
        }
        FontInfo font = fonts[0];
        // try-with-resources closes the descriptor once build has returned or failed.
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(font.uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            return new Typeface.Builder(descriptor.getFileDescriptor()).setWeight(font.weight).setItalic(font.italic).build();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
