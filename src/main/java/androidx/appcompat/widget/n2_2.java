/*
 * A touch listener with two modes. Kind 5 only consumes or passes touches on the play list. Every
 * other kind starts a drag of the touched view on press.
 */
package androidx.appcompat.widget;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;

import app.words.TurboPlayActivity;

/**
 * Touches on a view. A letter tile of the word games (made with the fragment alone) starts
 * dragging itself when pressed; the drop targets' TileDropListener reads the tile as the drag's
 * local state. On the turbo play list (kind 5) touches are taken while a word is playing.
 */
public final class n2_2 implements View.OnTouchListener {
    public final Object b;
    public final int kind;

    public n2_2(Object b) {
        // One argument gives kind 0, the tile-drag mode.
        this(b, 0);
    }

    public n2_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.kind == 5) {
            // true consumes the touch, so while a word plays the list ignores taps and scrolls;
            // false lets the list handle it.
            return ((TurboPlayActivity) this.b).playing;
        }
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            // Only the press starts a drag; later events are left to the view.
            return false;
        }
        // The clip is empty; the view itself travels as local state, and its default shadow
        // follows the finger.
        view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
        return true;
    }
}
