/*
 * Forwards a click to the holder's audio button, so the button's own listener does the playing.
 * Only c is read, and it must be a WordViewHolder.
 */
package androidx.appcompat.widget;

import android.view.View;

import app.adapters.WordViewHolder;

/** A click on a word row's audio area (kind 2) plays the word as its audio button does. */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object b;
    public final Object c;

    public c_2(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void onClick(View view) {
        ((WordViewHolder) this.c).audioButton.performClick();
    }
}
