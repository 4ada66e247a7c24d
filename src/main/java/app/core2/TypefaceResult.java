/*
 * Only one field carries meaning in each instance: the typeface constructor sets result to 0, and
 * the code constructor leaves typeface null.
 */
package app.core2;

import android.graphics.Typeface;

/**
 * The result of a font request: the typeface, or a failure code (negative) when there is none.
 */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public TypefaceResult(int result) {
        this.typeface = null;
        this.result = result;
    }
}
