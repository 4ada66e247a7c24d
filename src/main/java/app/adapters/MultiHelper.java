/*
 * Implements FontStyleGetter by reading the weight and italic flag directly from a FontFileEntry.
 * It keeps the kind, target and context it was built with for its caller. The first constructor
 * fixes the kind at 7; the second takes the kind as given and leaves the context null.
 */
package app.adapters;

import android.content.Context;

import app.font.FontStyleGetter;
import app.fontres.FontFileEntry;

/**
 * Serves a MultiAdapter in one of two roles, by kind: 7 holds a context and a callback, and 9
 * reads the weight and slant of a font family's entries.
 */
public final class MultiHelper implements FontStyleGetter {
    public final int kind;
    public final Object target;
    public final Context context;

    public MultiHelper(Context context, Object callback) {
        this.kind = 7;
        this.context = context;
        this.target = callback;
    }

    public MultiHelper(Object target, int kind) {
        this.kind = kind;
        this.context = null;
        this.target = target;
    }

    @Override
    public final int getFontWeight(Object font) {
        // The argument must be a FontFileEntry whatever the kind; any other type fails with
        // ClassCastException.
        return ((FontFileEntry) font).weight;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontFileEntry) font).italic;
    }
}
